/*
 * android-youtube-player's YouTubePlayer under the name the play/pause control holds it by.
 */
package playerapi;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public interface PlayerControl extends YouTubePlayer {
}
