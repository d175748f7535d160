/*
 * Stand-in for an unknown media3 internal under its R8 name (app.player.tasks.DispatchRunnable
 * 21): a is the lock that b runs under together with the nested task; q is the step taken before
 * the lock.
 */
package o2;

public abstract class f_2 {
    public final Object a = new Object();

    public abstract void b();

    public abstract void q();
}
