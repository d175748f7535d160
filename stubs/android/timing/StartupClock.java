/*
 * Stand-in for an unknown library's start-time record (app.media.AppInitializer.initialize):
 * startTime is set once, under the two locks, from readTime (the wall clock in milliseconds), and
 * initialized tells whether it was.
 */
package timing;

public final class StartupClock {
    public static final Object LOCK = new Object();
    public static final Object STATE_LOCK = new Object();
    public static boolean initialized;
    public static long startTime;

    private StartupClock() {
    }

    public static long readTime() {
        return System.currentTimeMillis();
    }
}
