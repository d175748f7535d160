/*
 * The app's player under its readable name: the same ExoPlayer as j0_2, which both player
 * builders (o_2 and PlayerBuilder) make, so a player can be cast to either name.
 */
package f2;

import androidx.media3.exoplayer.SimpleExoPlayer;

public class ExoPlayerWrapper extends j0_2 {
    public ExoPlayerWrapper(SimpleExoPlayer.Builder builder) {
        super(builder);
    }
}
