/*
 * Stand-in for media3's AudioRendererEventListener.EventDispatcher under its R8 name, as the
 * dispatch task reads it; media3 keeps its listener private. b is the listener.
 */
package h2;

public class r_2 {
    public final s_2 b;

    public r_2(s_2 listener) {
        this.b = listener;
    }
}
