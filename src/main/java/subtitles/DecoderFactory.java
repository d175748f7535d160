/*
 * media3's SubtitleParser.Factory under a readable name: createDecoder is create and
 * replacementBehavior getCueReplacementBehavior.
 */
package subtitles;

import androidx.media3.common.Format;
import androidx.media3.extractor.text.SubtitleParser;

public interface DecoderFactory extends SubtitleParser.Factory {
    SubtitleParser createDecoder(Format format);

    int replacementBehavior(Format format);

    @Override
    default SubtitleParser create(Format format) {
        return createDecoder(format);
    }

    @Override
    default int getCueReplacementBehavior(Format format) {
        return replacementBehavior(format);
    }
}
