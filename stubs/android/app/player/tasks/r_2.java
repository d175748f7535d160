/*
 * Stand-in for media3's AudioRendererEventListener.EventDispatcher (its listener is private in
 * media3), as DispatchRunnable 0 reads it: b is the listener.
 */
package app.player.tasks;

public class r_2 {
    public final s_2 b;

    public r_2(s_2 listener) {
        this.b = listener;
    }
}
