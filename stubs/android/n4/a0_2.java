/*
 * Stand-in for media3-session's MediaSessionImpl.PlayerListener (package-private in media3) under
 * its R8 name: the listener a session registers on its player wrapper.
 */
package n4;

import androidx.media3.common.Player;

public class a0_2 implements Player.Listener {
    public final c0_2 session;
    public final m1_2 player;

    public a0_2(c0_2 session, m1_2 player) {
        this.session = session;
        this.player = player;
    }
}
