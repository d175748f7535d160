/*
 * Stand-in for media3's MediaMetricsListener as its event forwarding (dispatch tasks 23-27) reads
 * it; media3 keeps the session private. d is the platform playback metrics session.
 */
package g2;

import android.media.metrics.PlaybackSession;

public class j_2 {
    public final PlaybackSession d;

    public j_2(PlaybackSession playbackSession) {
        this.d = playbackSession;
    }
}
