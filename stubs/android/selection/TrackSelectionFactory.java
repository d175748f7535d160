/*
 * Stand-in for media3's DefaultTrackSelector.TrackInfo.Factory (package-private in media3) as the
 * text-track factory (MultiCallback) implements it: createSelections makes the track infos of one
 * track group for a renderer.
 */
package selection;

import androidx.media3.common.TrackGroup;

import java.util.List;

public interface TrackSelectionFactory {
    List<TrackTask> createSelections(int rendererIndex, TrackGroup group, int[] support);
}
