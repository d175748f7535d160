/*
 * Volume keys on the live player: the media stream volume goes up and down one step at a time,
 * and past the maximum a loudness enhancer boosts the sound in further steps, which volume down
 * takes back first. Each change shows its level on the player view.
 */
package volume;

import android.content.Context;
import android.media.AudioManager;
import android.media.audiofx.LoudnessEnhancer;
import android.view.SoundEffectConstants;

import lantevik.welmetro.utils.player.CustomPlayerView;

public final class VolumeHelper {

    /** Boost steps of 1 dB, up to 10 dB above the maximum volume. */
    private static final int MAX_BOOST = 10;
    private static final int GAIN_STEP_MB = 100;

    private static int boostLevel = 0;
    private static LoudnessEnhancer boostedEnhancer;

    private VolumeHelper() {
    }

    /** The media stream's volume now, or its maximum when max is true. */
    public static int getVolume(Context context, boolean max, AudioManager audioManager) {
        AudioManager manager = audioManager != null
                ? audioManager : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return max ? manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                : manager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * One boost step up or down from the maximum volume; playSound clicks once for the press. The
     * player view shows the maximum and the boost.
     */
    public static void boostVolume(CustomPlayerView playerView, LoudnessEnhancer enhancer, boolean up,
                                   boolean playSound, int maxVolume) {
        if (enhancer == null) {
            playerView.showIndicator(String.valueOf(maxVolume));
            return;
        }
        if (enhancer != boostedEnhancer) {
            // A new player starts without boost.
            boostedEnhancer = enhancer;
            boostLevel = 0;
        }
        boostLevel = Math.max(0, Math.min(MAX_BOOST, boostLevel + (up ? 1 : -1)));
        applyBoost();
        if (playSound) {
            playerView.playSoundEffect(SoundEffectConstants.CLICK);
        }
        playerView.showIndicator(boostLevel > 0 ? maxVolume + " +" + boostLevel : String.valueOf(maxVolume));
    }

    /**
     * One step of the media stream volume; going down while boosted removes a boost step instead.
     * The player view shows the new volume.
     */
    public static void changeVolume(Context context, AudioManager audioManager, CustomPlayerView playerView,
                                    boolean up, int volumeBefore) {
        AudioManager manager = audioManager != null
                ? audioManager : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (!up && boostLevel > 0 && boostedEnhancer != null) {
            boostLevel--;
            applyBoost();
            playerView.showIndicator(boostLevel > 0 ? max + " +" + boostLevel : String.valueOf(max));
            return;
        }
        manager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                up ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, 0);
        playerView.showIndicator(String.valueOf(manager.getStreamVolume(AudioManager.STREAM_MUSIC)));
    }

    private static void applyBoost() {
        try {
            boostedEnhancer.setTargetGain(boostLevel * GAIN_STEP_MB);
            boostedEnhancer.setEnabled(boostLevel > 0);
        } catch (RuntimeException e) {
            // A released enhancer can no longer be changed; the next player brings a new one.
            boostedEnhancer = null;
            boostLevel = 0;
        }
    }
}
