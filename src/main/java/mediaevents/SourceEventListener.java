/*
 * media3's MediaSourceEventListener and DrmSessionEventListener under one readable name, as the
 * forwarded events (MultiTaskRunnable2 kinds 8, 9, 12 and 13) call them: onEvent is
 * onDownstreamFormatChanged (which of the media-load-data events it stands for is not told by the
 * code; this one fits its arguments) and onError is onDrmSessionManagerError.
 */
package mediaevents;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public interface SourceEventListener extends MediaSourceEventListener, DrmSessionEventListener {
    default void onEvent(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        onDownstreamFormatChanged(windowIndex, mediaPeriodId, mediaLoadData);
    }

    default void onError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, Exception error) {
        onDrmSessionManagerError(windowIndex, mediaPeriodId, error);
    }
}
