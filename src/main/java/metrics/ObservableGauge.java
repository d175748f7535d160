/*
 * Concrete observable gauge built on AsyncGauge; it adds no behaviour of its own.
 */
package metrics;

public final class ObservableGauge extends AsyncGauge implements rf.o_2 {
    public ObservableGauge(qh.b_2 descriptor, Aggregator aggregator) {
        super(descriptor, aggregator);
    }
}
