/*
 * Stand-in for android-youtube-player's YouTubePlayerBridge under its R8 name, as its posted
 * listener calls (app.player.tasks.DispatchRunnable 7 to 11) read it: the library keeps its
 * callbacks private, here they are a.
 */
package le;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

public class h_2 {
    public final YouTubePlayerBridge.YouTubePlayerBridgeCallbacks a;

    public h_2(YouTubePlayerBridge.YouTubePlayerBridgeCallbacks callbacks) {
        this.a = callbacks;
    }
}
