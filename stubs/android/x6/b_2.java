/*
 * Stand-in for Google datatransport's CctTransportBackend (package-private in transport-backend-cct)
 * under its R8 name: a is its JSON data encoder, g its read timeout in milliseconds.
 */
package x6;

public final class b_2 {
    public final da.c_2 a;
    public final int g;

    public b_2(da.c_2 a, int g) {
        this.a = a;
        this.g = g;
    }
}
