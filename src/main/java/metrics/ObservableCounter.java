/*
 * Concrete observable counter; all its behaviour comes from AsyncInstrument.
 */
package metrics;

public final class ObservableCounter extends AsyncInstrument {
    public ObservableCounter(qh.b_2 descriptor, Aggregator aggregator) {
        super(descriptor, aggregator);
    }
}
