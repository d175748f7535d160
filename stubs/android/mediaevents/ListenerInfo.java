/*
 * Stand-in for the window index and period id that media3's event dispatchers send their events
 * with (MultiTaskRunnable2 kinds 12 and 13).
 */
package mediaevents;

import androidx.media3.exoplayer.source.MediaSource;

public class ListenerInfo {
    public final int windowIndex;
    public final MediaSource.MediaPeriodId periodId;

    public ListenerInfo(int windowIndex, MediaSource.MediaPeriodId periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
