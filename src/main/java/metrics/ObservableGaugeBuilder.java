/*
 * Observable gauge builder whose build() overrides the ActionDispatcher path with an a0_2 factory
 * and casts the result to ObservableGauge.
 */
package metrics;

import app.player.tasks.a0_2;

public final class ObservableGaugeBuilder extends InstrumentBuilder {
    public ObservableGaugeBuilder(MeterContext context, String str, int i) {
        super(context, str, i);
    }

    @Override
    public final rf.o_2 build() {
        return (ObservableGauge) this.descriptor.create(new a0_2(29));
    }
}
