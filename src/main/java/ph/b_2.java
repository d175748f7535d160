/*
 * OpenTelemetry's SourceInfo under its R8 name: INSTANCE is the unknown source.
 */
package ph;

public final class b_2 {
    public static final b_2 INSTANCE = new b_2();

    private b_2() {
    }
}
