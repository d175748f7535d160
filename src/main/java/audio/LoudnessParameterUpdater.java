/*
 * media3's LoudnessCodecController.LoudnessParameterUpdateListener under a readable name; DEFAULT
 * is media3's default, which passes the parameters through unchanged.
 */
package audio;

import androidx.media3.exoplayer.mediacodec.LoudnessCodecController;

public interface LoudnessParameterUpdater extends LoudnessCodecController.LoudnessParameterUpdateListener {
    LoudnessParameterUpdater DEFAULT = LoudnessCodecController.LoudnessParameterUpdateListener.DEFAULT::onLoudnessParameterUpdate;
}
