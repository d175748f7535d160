/*
 * A YouTube player's custom controls: the player they drive and the library's state tracker,
 * which the play/pause button (app.api.ActionClickListener kind 1) asks whether it is playing.
 */
package youtube;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;

import playerapi.PlayerControl;

public abstract class PlayerHolder extends AbstractYouTubePlayerListener {
    public final PlayerControl player;
    public final YouTubePlayerTracker stateTracker = new YouTubePlayerTracker();

    public PlayerHolder(PlayerControl player) {
        this.player = player;
        player.addListener(stateTracker);
    }
}
