/*
 * OpenTelemetry's Context.current() under its R8 name a().
 */
package p4;

import io.opentelemetry.context.Context;

public final class c_2 {
    private c_2() {
    }

    public static uf.a_2 a() {
        return new uf.a_2(Context.current());
    }
}
