/*
 * Stand-in for media3-session's MediaSessionStub.MediaItemPlayerTask (private in media3) under its
 * R8 name: runs on the player wrapper for a controller with the media items it sent.
 */
package n4;

import androidx.media3.session.MediaSession;

import java.util.List;

public interface b0_2 {
    void b(m1_2 player, MediaSession.ControllerInfo controller, List mediaItems);
}
