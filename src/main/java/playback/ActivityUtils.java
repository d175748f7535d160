/*
 * android-youtube-player's YouTubePlayerUtils under the name the ready listener uses:
 * loadOrCueVideo loads the video when the screen may play it and only cues it otherwise. The
 * library's own overload that takes this flag is hidden from Java, so its two calls are made here.
 */
package playback;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public final class ActivityUtils {

    public static void loadOrCueVideo(YouTubePlayer player, boolean canLoad, String videoId, float startSeconds) {
        if (canLoad) {
            player.loadVideo(videoId, startSeconds);
        } else {
            player.cueVideo(videoId, startSeconds);
        }
    }
}
