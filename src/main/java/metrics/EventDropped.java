/*
 * Google datatransport's LogEventDropped: how many events were dropped and why.
 */
package metrics;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public final class EventDropped {
    public final LogEventDropped dropped;

    public EventDropped(long count, DropReason reason) {
        this.dropped = LogEventDropped.newBuilder().setEventsDroppedCount(count).setReason(reason.reason).build();
    }
}
