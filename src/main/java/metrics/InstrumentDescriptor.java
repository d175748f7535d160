/*
 * Final descriptor type that passes the context, name, two strings and options straight to
 * BaseDescriptor.
 */
package metrics;

public final class InstrumentDescriptor extends BaseDescriptor {
    public InstrumentDescriptor(MeterContext context, String str, String str2, String str3, jl.q_2 options) {
        super(context, str, str2, str3, options);
    }
}
