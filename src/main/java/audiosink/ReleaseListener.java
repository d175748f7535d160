/*
 * media3's AudioSink.Listener under a readable name (its onAudioTrackReleased is the callback used
 * here).
 */
package audiosink;

import androidx.media3.exoplayer.audio.AudioSink;

public interface ReleaseListener extends AudioSink.Listener {
}
