/*
 * Builder shared by counter, up-down counter and gauge instruments. The kind given to the
 * constructor picks the instrument type and int stored in a descriptor-role CategoryActionsPopup.
 * The string setters write into that shared state and return this for chaining. The build methods
 * hand the state to create with an ActionDispatcher factory, and subclasses override these paths
 * to use their own factories.
 */
package metrics;

public class InstrumentBuilder implements rf.i_2, rf.m_2, rf.p_2 {
    public final int kind;

    public final CategoryActionsPopup descriptor;

    public InstrumentBuilder(MeterContext context, String str, int kind) {
        this.kind = kind;
        // Kind 1 gives COUNTER and kind 2 gives UP_DOWN_COUNTER, both with 1. Any other kind, 0
        // for example, gives GAUGE with 2.
        switch (kind) {
            case 1:
                this.descriptor = new CategoryActionsPopup(str, InstrumentType.COUNTER, 1, context);
                return;
            case 2:
                this.descriptor = new CategoryActionsPopup(str, InstrumentType.UP_DOWN_COUNTER, 1, context);
                return;
            default:
                this.descriptor = new CategoryActionsPopup(str, InstrumentType.GAUGE, 2, context);
                return;
        }
    }

    @Override
    public rf.n_2 a() {
        CategoryActionsPopup state = this.descriptor;
        // Builds a BaseDescriptor from the current context, name, both strings and options.
        return new BaseDescriptor((MeterContext) state.anchor, (String) state.owner, (String) state.window, (String) state.contentView, (jl.q_2) state.lock);
    }

    @Override
    public rf.l_2 build_2() {
        return createInstrument();
    }

    public AsyncInstrument createInstrument() {
        // Factory type 1 makes ActionDispatcher.create return an AsyncInstrument, which matches
        // the cast.
        return (AsyncInstrument) this.descriptor.create(new ActionDispatcher(1));
    }

    @Override
    public rf.o_2 build() {
        // Type 2 falls to the default branch of ActionDispatcher.create, which makes an
        // AsyncGauge.
        return (rf.o_2) this.descriptor.create(new ActionDispatcher(2));
    }

    /**
     * The pairs d and d_3, and e and e_3, make the same write and differ only in the interface
     * type they return.
     */
    @Override
    public rf.p_2 d_3(String str) {
        this.descriptor.window = str;
        return this;
    }

    @Override
    public rf.m_2 d(String str) {
        this.descriptor.window = str;
        return this;
    }

    @Override
    public rf.p_2 e_3(String str) {
        this.descriptor.contentView = str;
        return this;
    }

    @Override
    public rf.m_2 e(String str) {
        this.descriptor.contentView = str;
        return this;
    }

    @Override
    public final String toString() {
        // All three branches give the same text, using the runtime subclass name.
        switch (kind) {
            case 0:
                String simpleName = getClass().getSimpleName();
                return this.descriptor.describe(simpleName);
            case 1:
                String simpleName2 = getClass().getSimpleName();
                return this.descriptor.describe(simpleName2);
            default:
                String simpleName3 = getClass().getSimpleName();
                return this.descriptor.describe(simpleName3);
        }
    }
}
