/*
 * Stand-in for media3's AudioManagerCompat as TaskRunnable 15 uses it: the shared AudioManager
 * that media3 keeps in a private static field.
 */
package audio;

import android.media.AudioManager;

public final class AudioManagerHolder {
    public static AudioManager audioManager;

    private AudioManagerHolder() {
    }
}
