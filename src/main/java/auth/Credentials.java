/*
 * Google datatransport's CreationContextFactory under its R8 name: the application context and the
 * wall and monotonic clocks that each backend is made with.
 */
package auth;

import android.content.Context;

import clock.Clock;

public class Credentials {
    public final Context context;
    public final Clock systemClock;
    public final Clock monotonicClock;
    public final int kind;

    public Credentials(Context context, Clock systemClock, Clock monotonicClock, int kind) {
        this.context = context;
        this.systemClock = systemClock;
        this.monotonicClock = monotonicClock;
        this.kind = kind;
    }
}
