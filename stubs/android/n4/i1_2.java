/*
 * Stand-in for media3-session's MediaSessionStub (package-private in media3) under its R8 name: t
 * is its manager of the connected controllers.
 */
package n4;

public class i1_2 {
    public final ba.s_2 t;

    public i1_2(ba.s_2 connectedControllers) {
        this.t = connectedControllers;
    }
}
