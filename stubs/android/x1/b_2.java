/*
 * Stand-in for media3's AudioBecomingNoisyManager receiver task (ActionRunnable 22) under its R8
 * name; media3 keeps the manager package-private. a is the player's listener and c the manager,
 * whose t tells whether the receiver is still registered.
 */
package x1;

public class b_2 {
    public final f2.d0_2 a;
    public final Manager c;

    public b_2(f2.d0_2 listener, Manager manager) {
        this.a = listener;
        this.c = manager;
    }

    /** The noisy-audio manager's registration flag. */
    public static class Manager {
        public boolean t;
    }
}
