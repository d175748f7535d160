/*
 * Google datatransport's LogSourceMetrics: the dropped-event counts of one transport.
 */
package metrics;

import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;

import java.util.List;

/**
 * Builds one log source's dropped-event metrics when constructed, adding each EventDropped in list
 * order; an empty list gives a log source with no drop entries.
 */
public final class EventBatch {
    public final LogSourceMetrics metrics;

    public EventBatch(String logSource, List<EventDropped> dropped) {
        LogSourceMetrics.Builder builder = LogSourceMetrics.newBuilder().setLogSource(logSource);
        for (EventDropped event : dropped) {
            builder.addLogEventDropped(event.dropped);
        }
        this.metrics = builder.build();
    }
}
