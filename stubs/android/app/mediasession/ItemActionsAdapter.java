/*
 * Stand-in for media3-session's MediaSessionImpl (package-private in media3) as its session tasks
 * (CallbackAdapter) read it: source is the player wrapper, isReleased tells whether the session
 * was released, applyItems hands a controller's media items to the session and callbackFor gives
 * a controller's callback (media3 keeps it on the ControllerInfo, package-private there).
 */
package app.mediasession;

import androidx.media3.session.MediaSession;

import java.util.List;

public abstract class ItemActionsAdapter {
    public SessionPlayer source;

    public abstract boolean isReleased();

    public abstract Object applyItems(MediaSession.ControllerInfo controller, List mediaItems);

    public abstract RemoteController callbackFor(MediaSession.ControllerInfo controller);
}
