/*
 * Stand-in for an unknown media3 internal under its R8 name (app.player.tasks.DispatchRunnable
 * 21): u takes its step q before the lock, t holds the lock and the locked step.
 */
package o2;

public class c_2 {
    public final f_2 u;
    public final f_2 t;

    public c_2(f_2 u, f_2 t) {
        this.u = u;
        this.t = t;
    }
}
