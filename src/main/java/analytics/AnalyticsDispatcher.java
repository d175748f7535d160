/*
 * media3's DrmSessionEventListener under a readable name, as the DRM event forwarding calls it:
 * notifyEvent is onDrmSessionAcquired.
 */
package analytics;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;

public interface AnalyticsDispatcher extends DrmSessionEventListener {
    default void notifyEvent(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, int state) {
        onDrmSessionAcquired(windowIndex, mediaPeriodId, state);
    }
}
