/*
 * OpenTelemetry's RegisteredReader under its R8 name: b is its view registry, whose a finds the views
 * that apply to an instrument in a scope.
 */
package sh;

import java.util.List;

public class a_2 {
    public final ViewRegistry b;

    public a_2(ViewRegistry views) {
        this.b = views;
    }

    public interface ViewRegistry {
        List<uh.a_2> a(qh.b_2 descriptor, Object scope);
    }
}
