/*
 * Google datatransport's Clock (com.google.android.datatransport.runtime.time.Clock): getTime, which
 * the event store reads as now.
 */
package clock;

public interface Clock extends com.google.android.datatransport.runtime.time.Clock {
    default long now() {
        return getTime();
    }
}
