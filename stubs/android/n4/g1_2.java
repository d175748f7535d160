/*
 * Stand-in for media3-session's MediaSessionStub.SessionTask (private in media3) under its R8 name:
 * runs on the session for a controller's call with the given sequence number.
 */
package n4;

import androidx.media3.session.MediaSession;

public interface g1_2 {
    Object c(c0_2 session, MediaSession.ControllerInfo controller, int seq);
}
