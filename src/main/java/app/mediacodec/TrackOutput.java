/*
 * media3's SampleStream under a readable name: throwIfFailed is maybeThrowError and seekIndex
 * skipData.
 */
package app.mediacodec;

import androidx.media3.exoplayer.source.SampleStream;

public interface TrackOutput extends SampleStream {
    void throwIfFailed();

    int seekIndex(long positionUs);

    @Override
    default void maybeThrowError() {
        throwIfFailed();
    }

    @Override
    default int skipData(long positionUs) {
        return seekIndex(positionUs);
    }
}
