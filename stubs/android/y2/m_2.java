/*
 * Stand-in for media3's DefaultTrackSelector.TrackInfo.Factory under its R8 name; media3 keeps the
 * interface package-private. b makes the track infos of one track group for a renderer.
 */
package y2;

import androidx.media3.common.TrackGroup;

import java.util.List;

public interface m_2 {
    List<? extends g_2> b(int rendererIndex, TrackGroup trackGroup, int[] formatSupport);
}
