/*
 * Stand-in for media3-session's MediaSessionImpl (package-private in media3) under its R8 name, as
 * the session tasks (app.player.tasks.DispatchRunnable 14 to 16, metrics.ActionDispatcher) read it:
 * h the legacy stub, t the player wrapper, u its player listener, s the player info, e what the
 * session keeps for its controllers. o gives a value of the session, f takes the player's
 * available commands, n runs a session task for a controller and s marks a controller's
 * interaction.
 */
package n4;

import androidx.media3.common.Player;
import androidx.media3.session.MediaSession;

public abstract class c0_2 {
    public n0 h;
    public m1_2 t;
    public a0_2 u;
    public k1_2 s;
    public zh.c_2 e;

    public abstract Object o();

    public abstract void f(Player.Commands availableCommands);

    public abstract Object n(MediaSession.ControllerInfo controller);

    public abstract void s(MediaSession.ControllerInfo controller);
}
