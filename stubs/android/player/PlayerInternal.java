/*
 * Stand-in for media3's ExoPlayerImplInternal (package-private in media3) as the rewritten focus
 * listener reads it: handlerWrapper carries messages to the playback thread.
 */
package player;

import messaging.HandlerWrapper;

public class PlayerInternal {
    public final HandlerWrapper handlerWrapper;

    public PlayerInternal(HandlerWrapper handlerWrapper) {
        this.handlerWrapper = handlerWrapper;
    }
}
