/*
 * Stand-in for media3-session's MediaSessionImpl (package-private in media3) as the legacy custom
 * command task (MultiCallback kind 7) calls it: connect hands a controller's custom command to the
 * session and gives the future of its result.
 */
package session;

import androidx.media3.session.MediaSession;

import com.google.common.util.concurrent.r0_2;

public interface MediaConnector {
    r0_2 connect(MediaSession.ControllerInfo controller);
}
