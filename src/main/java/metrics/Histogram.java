/*
 * Concrete histogram instrument; all its behaviour comes from HistogramInstrument.
 */
package metrics;

public final class Histogram extends HistogramInstrument {
    public Histogram(qh.b_2 descriptor, Aggregator aggregator) {
        super(descriptor, aggregator);
    }
}
