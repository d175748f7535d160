/*
 * OpenTelemetry's double histogram and double counter builders. With a name alone it builds a
 * histogram; with description, unit and advice (ofDoubles of a counter builder) a double counter.
 * Both keep their state in a descriptor-role CategoryActionsPopup.
 */
package metrics;

public class BaseDescriptor implements rf.n_2 {
    public final CategoryActionsPopup descriptor;

    public BaseDescriptor(MeterContext context, String name) {
        this.descriptor = new CategoryActionsPopup(name, InstrumentType.HISTOGRAM, 2, context);
    }

    public BaseDescriptor(MeterContext context, String name, String description, String unit, jl.q_2 advice) {
        this.descriptor = new CategoryActionsPopup(name, InstrumentType.COUNTER, 2, context);
        descriptor.window = description;
        descriptor.contentView = unit;
        descriptor.lock = advice;
    }

    public rf.j_2 build() {
        return createInstrument();
    }

    public HistogramInstrument createInstrument() {
        return (HistogramInstrument) descriptor.create(new ActionDispatcher(0));
    }

    @Override
    public String toString() {
        return descriptor.describe(getClass().getSimpleName());
    }
}
