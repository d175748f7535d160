/*
 * Stand-in for the part of media3's DefaultAudioSink that holds its AudioCapabilitiesReceiver (h),
 * private in media3.
 */
package app.player.tasks;

import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;

public class e0_2 {
    public final AudioCapabilitiesReceiver h;

    public e0_2(AudioCapabilitiesReceiver receiver) {
        this.h = receiver;
    }
}
