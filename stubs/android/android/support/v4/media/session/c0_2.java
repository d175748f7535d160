/*
 * Stand-in for the legacy MediaSessionCompat inside media3-session (package-private there) under
 * its R8 name: a is its implementation on the platform media session.
 */
package android.support.v4.media.session;

public class c0_2 {
    public final v_2 a;

    public c0_2(android.media.session.MediaSession session) {
        this.a = new v_2(session);
    }
}
