/*
 * Stand-in for media3-session's MediaSessionLegacyStub (package-private in media3) as the play/pause
 * key task (MultiTaskRunnable2 kind 16) calls it: dispatchCommand runs a task for the controller
 * with the given remote user info once the player command is allowed.
 */
package session;

import androidx.media.MediaSessionManager;

public interface SessionStub {
    void dispatchCommand(int playerCommand, SessionTask task, MediaSessionManager.RemoteUserInfo remoteUserInfo, boolean callOnPlayerInteractionFinished);
}
