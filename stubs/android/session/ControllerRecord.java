/*
 * Stand-in for media3-session's MediaSession.ControllerInfo as the play/pause key task
 * (MultiTaskRunnable2 kind 16) reads it: identity is its remote user info, which media3 keeps
 * package-private.
 */
package session;

import androidx.media.MediaSessionManager;

public class ControllerRecord {
    public final MediaSessionManager.RemoteUserInfo identity;

    public ControllerRecord(MediaSessionManager.RemoteUserInfo identity) {
        this.identity = identity;
    }
}
