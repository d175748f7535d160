/*
 * OkHttp's internal Util.checkDuration: a timeout as whole milliseconds, checked for range.
 */
package httputil;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

public final class Timeouts {
    private Timeouts() {
    }

    public static int durationMillis(long duration, TimeUnit unit) {
        return Util.checkDuration("timeout", duration, unit);
    }
}
