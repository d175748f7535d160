/*
 * media3's DrmSessionEventListener under a readable name (the same listener as
 * analytics.AnalyticsDispatcher): notifyEvent is onDrmSessionAcquired.
 */
package sessionevents;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;

public interface EventReceiver extends DrmSessionEventListener {
    default void notifyEvent(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, int state) {
        onDrmSessionAcquired(windowIndex, mediaPeriodId, state);
    }
}
