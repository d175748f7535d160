/*
 * Stand-in for media3-session's MediaSessionStub.ControllerPlayerTask (private in media3): runs on
 * the session's player for a controller.
 */
package app.mediasession;

import androidx.media3.session.MediaSession;

public interface PlayerTask {
    void dispatch(SessionPlayer player, MediaSession.ControllerInfo controller);
}
