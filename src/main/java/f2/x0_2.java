/*
 * media3's MediaClock under its short name.
 */
package f2;

import androidx.media3.exoplayer.MediaClock;

public interface x0_2 extends MediaClock {
}
