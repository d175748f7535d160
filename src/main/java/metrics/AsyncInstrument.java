/*
 * OpenTelemetry's SdkLongCounter: a counter that hands what it records to its storage.
 */
package metrics;

public class AsyncInstrument extends Instrument implements rf.l_2 {
    public final Aggregator storage;

    public AsyncInstrument(qh.b_2 descriptor, Aggregator storage) {
        super(descriptor);
        this.storage = storage;
    }
}
