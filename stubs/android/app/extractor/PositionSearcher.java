/*
 * Stand-in for media3's BinarySearchSeeker.TimestampSeeker as the app's copy of the seeker
 * (ExtractorSeeker) calls it; media3's search result keeps its fields private, so search answers
 * with a SearchResult. finish is onSeekFinished.
 */
package app.extractor;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public interface PositionSearcher {
    SearchResult search(ExtractorInput input, long targetTime) throws IOException;

    default void finish() {
    }
}
