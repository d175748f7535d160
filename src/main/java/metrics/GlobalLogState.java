/*
 * Google datatransport's TimeWindow: from the last metrics upload to now.
 */
package metrics;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

public final class GlobalLogState {
    public final TimeWindow window;

    public GlobalLogState(long startMs, long endMs) {
        this.window = TimeWindow.newBuilder().setStartMs(startMs).setEndMs(endMs).build();
    }
}
