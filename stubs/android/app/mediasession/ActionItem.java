/*
 * Stand-in for media3-session's MediaSessionStub.SessionTask (private in media3): runs on the
 * session for a controller's call with the given sequence number.
 */
package app.mediasession;

import androidx.media3.session.MediaSession;

public interface ActionItem {
    Object handleResult(ItemActionsAdapter session, MediaSession.ControllerInfo controller, int seq);
}
