/*
 * OpenTelemetry's SdkDoubleGauge: a gauge that hands what it records to its storage.
 */
package metrics;

public class AsyncGauge extends Instrument {
    public final Aggregator storage;

    public AsyncGauge(qh.b_2 descriptor, Aggregator storage) {
        super(descriptor);
        this.storage = storage;
    }
}
