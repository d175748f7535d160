/*
 * Histogram builder. Both build() and createInstrument() pass the same a0_2 factory to the
 * descriptor's create and cast the result to Histogram.
 */
package metrics;

import app.player.tasks.a0_2;

public final class HistogramBuilder extends BaseDescriptor {
    public HistogramBuilder(MeterContext context, String str) {
        super(context, str);
    }

    @Override
    public final rf.j_2 build() {
        return (Histogram) this.descriptor.create(new a0_2(27));
    }

    @Override
    public final HistogramInstrument createInstrument() {
        return (Histogram) this.descriptor.create(new a0_2(27));
    }
}
