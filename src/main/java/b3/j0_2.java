/*
 * media3's VideoRendererEventListener under its short name.
 */
package b3;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

public interface j0_2 extends VideoRendererEventListener {
}
