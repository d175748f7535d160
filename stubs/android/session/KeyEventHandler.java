/*
 * Stand-in for media3-session's MediaSessionImpl.MediaPlayPauseKeyHandler (private in media3) as
 * its pending play/pause task (MultiTaskRunnable2 kind 16) reads it: session is the session and
 * pendingTask the task waiting for a double tap.
 */
package session;

public class KeyEventHandler {
    public final SessionImpl session;
    public Runnable pendingTask;

    public KeyEventHandler(SessionImpl session) {
        this.session = session;
    }
}
