/*
 * Observable counter builder. Both build_2() and createInstrument() pass the same a0_2 factory to
 * the shared descriptor's create and cast the result to ObservableCounter.
 */
package metrics;

import app.player.tasks.a0_2;

public final class ObservableCounterBuilder extends InstrumentBuilder {
    public ObservableCounterBuilder(MeterContext context, String str, int i) {
        super(context, str, i);
    }

    @Override
    public final rf.l_2 build_2() {
        return (ObservableCounter) this.descriptor.create(new a0_2(28));
    }

    @Override
    public final AsyncInstrument createInstrument() {
        return (ObservableCounter) this.descriptor.create(new a0_2(28));
    }
}
