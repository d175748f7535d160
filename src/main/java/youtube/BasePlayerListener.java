/*
 * android-youtube-player's AbstractYouTubePlayerListener under its shrunk name. onReady(PlayerHandle)
 * is onReady, handed the ready player as the web-view player (web.WebPlayer) the code casts it to.
 */
package youtube;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import playerapi.PlayerHandle;
import web.WebPlayer;

public abstract class BasePlayerListener extends AbstractYouTubePlayerListener {

    public void onReady(PlayerHandle youTubePlayer) {
    }

    @Override
    public final void onReady(YouTubePlayer youTubePlayer) {
        onReady(new WebPlayer(youTubePlayer));
    }
}
