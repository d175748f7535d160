/*
 * Google datatransport's CreationContext: what a backend factory makes a backend with.
 */
package app.transport;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.time.Clock;

public final class ActionItem extends CreationContext {
    /**
     * The getter returns this context unchanged and nothing here turns it into the application
     * context, so callers have to pass one that lives as long as the backend.
     */
    public final Context context;
    /**
     * The two clocks kept apart: wallClock for wall time, monotonicClock for intervals that wall
     * time changes must not disturb.
     */
    public final Clock wallClock;
    public final Clock monotonicClock;
    /**
     * The backend factory reads this to tell which backend it is making.
     */
    public final String backendName;

    public ActionItem(Context context, Clock wallClock, Clock monotonicClock, String backendName) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.backendName = backendName;
    }

    @Override
    public Context getApplicationContext() {
        return context;
    }

    @Override
    public Clock getWallClock() {
        return wallClock;
    }

    @Override
    public Clock getMonotonicClock() {
        return monotonicClock;
    }

    @Override
    public String getBackendName() {
        return backendName;
    }
}
