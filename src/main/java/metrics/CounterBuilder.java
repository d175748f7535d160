/*
 * Counter builder whose a() copies the context, name, both strings set through d and e, and the
 * options from the shared state into a new InstrumentDescriptor.
 */
package metrics;

public final class CounterBuilder extends InstrumentBuilder {
    public CounterBuilder(MeterContext context, String str, int i) {
        super(context, str, i);
    }

    @Override
    public final rf.n_2 a() {
        CategoryActionsPopup state = this.descriptor;
        return new InstrumentDescriptor((MeterContext) state.anchor, (String) state.owner, (String) state.window, (String) state.contentView, (jl.q_2) state.lock);
    }
}
