/*
 * Stand-in for media3-session's MediaSessionLegacyStub.SessionTask (private in media3): runs for
 * the controller that sent a legacy session call.
 */
package session;

import androidx.media3.session.MediaSession;

public interface BundleHandler {
    void handle(MediaSession.ControllerInfo controller);
}
