/*
 * Stand-in for media3's DefaultTrackSelector.TextTrackInfo (package-private in media3): one text
 * track of a group, with whether the renderer supports it, whether it is forced or the default,
 * and how well its language matches the preferred text language (or, failing that, the selected
 * audio language).
 */
package selection;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

public class TrackTask {
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final Format format;
    public final boolean supported;
    public final boolean isDefault;
    public final boolean isForced;
    public final boolean matchesLanguage;

    public TrackTask(int rendererIndex, TrackGroup trackGroup, int trackIndex,
            DefaultTrackSelector.Parameters parameters, int formatSupport, String selectedAudioLanguage,
            String preferredTextLanguage) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.format = trackGroup.getFormat(trackIndex);
        int support = RendererCapabilities.getFormatSupport(formatSupport);
        this.supported = support == C.FORMAT_HANDLED
                || (parameters.exceedRendererCapabilitiesIfNecessary && support == C.FORMAT_EXCEEDS_CAPABILITIES);
        this.isDefault = (format.selectionFlags & C.SELECTION_FLAG_DEFAULT) != 0;
        this.isForced = (format.selectionFlags & C.SELECTION_FLAG_FORCED) != 0;
        String language = preferredTextLanguage != null ? preferredTextLanguage : selectedAudioLanguage;
        this.matchesLanguage = language != null && language.equals(format.language);
    }
}
