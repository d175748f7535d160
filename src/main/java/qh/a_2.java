/*
 * OpenTelemetry's Advice under its R8 name: the advice an instrument was built with.
 */
package qh;

public class a_2 {
    public final Object a;

    public a_2(Object advice) {
        this.a = advice;
    }

    @Override
    public String toString() {
        return "Advice{" + a + "}";
    }
}
