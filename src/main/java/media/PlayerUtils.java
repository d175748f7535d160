/*
 * Builds the parts of the live players: the renderers (hardware decoders, or software decoders
 * first when hardware decoding is turned off in the player settings), the extractors, the track
 * selector, and the player view settings that the UI settings choose.
 */
package media;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;

import app.session.SessionHolder;
import lantevik.welmetro.utils.player.CustomPlayerView;

public final class PlayerUtils {

    private PlayerUtils() {
    }

    /**
     * A null or true hardwareDecoding keeps the device's default decoder order; false puts the
     * software decoders first. Either way another decoder is tried when the first fails.
     */
    public static f2.j_2 createRenderersFactory(Context context, Boolean hardwareDecoding) {
        f2.j_2 factory = new f2.j_2(context);
        factory.setEnableDecoderFallback(true);
        factory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
        if (Boolean.FALSE.equals(hardwareDecoding)) {
            factory.setMediaCodecSelector(MediaCodecSelector.PREFER_SOFTWARE);
        }
        return factory;
    }

    public static d3.n_2 createExtractorsFactory() {
        return new d3.n_2();
    }

    public static y2.p_2 createTrackSelector(Context context) {
        return new y2.p_2(context);
    }

    /** The subtitle button shows unless "ui_player_subtitle" is turned off. */
    public static void applyPlayerViewSettings(Context context, CustomPlayerView playerView) {
        SharedPreferences prefs = (SharedPreferences) new SessionHolder(context, 5).second;
        playerView.setShowSubtitleButton(prefs.getBoolean("ui_player_subtitle", true));
        playerView.setKeepContentOnPlayerReset(true);
    }
}
