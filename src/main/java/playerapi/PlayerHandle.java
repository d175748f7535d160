/*
 * android-youtube-player's YouTubePlayer under the name the ready listener receives it by.
 */
package playerapi;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public interface PlayerHandle extends YouTubePlayer {
}
