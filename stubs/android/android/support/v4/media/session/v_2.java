/*
 * Stand-in for MediaSessionCompat.MediaSessionImplApi21 inside media3-session (package-private
 * there) under its R8 name: a is the platform media session it drives; setActive turns it on or
 * off.
 */
package android.support.v4.media.session;

public class v_2 {
    public final android.media.session.MediaSession a;

    public v_2(android.media.session.MediaSession session) {
        this.a = session;
    }

    public void setActive(boolean active) {
        a.setActive(active);
    }
}
