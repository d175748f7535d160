/*
 * media3's ExoPlayer.Builder under its short name: c is setTrackSelector, b
 * setMediaSourceFactory and a build; A tells whether build has run and f supplies the load
 * control. It builds the app's player, an ExoPlayerWrapper.
 */
package f2;

import android.content.Context;

import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.SimpleExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import com.google.common.base.Supplier;

public class o_2 {
    private final SimpleExoPlayer.Builder builder;
    public boolean A;
    public Supplier<?> f;

    public o_2(Context context, RenderersFactory renderersFactory) {
        builder = new SimpleExoPlayer.Builder(context, renderersFactory);
    }

    public o_2 c(TrackSelector trackSelector) {
        builder.setTrackSelector(trackSelector);
        return this;
    }

    public o_2 b(MediaSource.Factory mediaSourceFactory) {
        builder.setMediaSourceFactory(mediaSourceFactory);
        return this;
    }

    public ExoPlayerWrapper a() {
        a.a_2.u(!A);
        A = true;
        if (f != null) {
            builder.setLoadControl((LoadControl) f.get());
        }
        return new ExoPlayerWrapper(builder);
    }
}
