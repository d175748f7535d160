/*
 * The instrument constructors as an InstrumentFactory, chosen by kind: 27 makes a Histogram, 28 an
 * ObservableCounter, any other an ObservableGauge.
 */
package app.player.tasks;

import metrics.Aggregator;
import metrics.Histogram;
import metrics.Instrument;
import metrics.InstrumentFactory;
import metrics.MeterContext;
import metrics.ObservableCounter;
import metrics.ObservableGauge;

public final class a0_2 implements InstrumentFactory {
    public final int kind;

    public a0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Instrument create(qh.b_2 descriptor, MeterContext context, Aggregator aggregator) {
        switch (kind) {
            case 27:
                return new Histogram(descriptor, aggregator);
            case 28:
                return new ObservableCounter(descriptor, aggregator);
            default:
                return new ObservableGauge(descriptor, aggregator);
        }
    }
}
