/*
 * Stand-in for media3's DefaultTrackSelector.ImageTrackInfo under its R8 name; media3 keeps the
 * class package-private. It describes one image track of a group: its format, whether the
 * renderer supports it (allowing tracks beyond its capabilities when the parameters say so) and
 * its pixel count.
 */
package y2;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

public class g_2 {
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final Format format;
    public final boolean supported;
    public final int pixelCount;

    public g_2(int rendererIndex, TrackGroup trackGroup, int trackIndex,
            DefaultTrackSelector.Parameters parameters, int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.format = trackGroup.getFormat(trackIndex);
        int support = RendererCapabilities.getFormatSupport(formatSupport);
        this.supported = support == C.FORMAT_HANDLED
                || (parameters.exceedRendererCapabilitiesIfNecessary && support == C.FORMAT_EXCEEDS_CAPABILITIES);
        this.pixelCount = format.getPixelCount();
    }
}
