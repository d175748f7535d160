/*
 * Stand-in for media3's ListenerSet.ListenerHolder (private in media3) under its R8 name: a is the
 * listener, b the builder of its pending event flags, c whether an iteration-finished event is
 * due and d whether the holder was released.
 */
package z1;

public class p_2 {
    public final Object a;
    public cj.d_2 b = new cj.d_2(2);
    public boolean c;
    public boolean d;

    public p_2(Object listener) {
        this.a = listener;
    }
}
