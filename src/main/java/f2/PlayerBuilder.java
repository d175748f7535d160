/*
 * media3's ExoPlayer.Builder under its readable name, the same builder as o_2.
 */
package f2;

import android.content.Context;

import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.MediaSource;

public class PlayerBuilder extends o_2 {
    public PlayerBuilder(Context context, RenderersFactory renderersFactory) {
        super(context, renderersFactory);
    }

    /**
     * Hands the factory to o_2's b and returns this, so calls can be chained.
     */
    public PlayerBuilder setMediaSourceFactory(MediaSource.Factory mediaSourceFactory) {
        b(mediaSourceFactory);
        return this;
    }

    /**
     * o_2's a() does the build, and its result must be an ExoPlayerWrapper for this return to
     * compile.
     */
    public ExoPlayerWrapper build() {
        return a();
    }
}
