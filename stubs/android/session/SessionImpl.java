/*
 * Stand-in for media3-session's MediaSessionImpl (package-private in media3) as its posted tasks
 * (MultiTaskRunnable2 kinds 16 and 17) read it: stub is its legacy session stub, playerWrapper its
 * player, isSystemController tells whether a controller is the system's media notification
 * controller, handleMediaButton applies a media key event and isReleased whether the session was
 * released.
 */
package session;

import android.view.KeyEvent;

public abstract class SessionImpl {
    public SessionStub stub;
    public PlayerWrapper playerWrapper;

    public abstract boolean isSystemController(ControllerRecord controller);

    public abstract boolean handleMediaButton(KeyEvent keyEvent, boolean doubleTapCompleted, boolean fromLegacy);

    public abstract boolean isReleased();
}
