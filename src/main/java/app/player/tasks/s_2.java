/*
 * media3's AudioRendererEventListener under its short name.
 */
package app.player.tasks;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public interface s_2 extends AudioRendererEventListener {
}
