/*
 * Stand-in for media3's VideoRendererEventListener.EventDispatcher under its R8 name, as the
 * dispatch task reads it; media3 keeps its listener private. u is the listener (b3.j0_2).
 */
package o4;

public class t_2 {
    public final Object u;

    public t_2(Object listener) {
        this.u = listener;
    }
}
