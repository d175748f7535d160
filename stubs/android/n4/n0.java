/*
 * Stand-in for media3-session's MediaSessionLegacyStub (package-private in media3) under its R8
 * name: i is its controller callback for the legacy session and k.t the legacy MediaSessionCompat.
 */
package n4;

public class n0 {
    public s_2 i;
    public final CompatHolder k = new CompatHolder();

    /** Holds the legacy MediaSessionCompat. */
    public static class CompatHolder {
        public Object t;
    }
}
