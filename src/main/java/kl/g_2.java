/*
 * OkHttp's internal Util: b is checkDuration, a timeout as whole milliseconds.
 */
package kl;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

public final class g_2 {
    private g_2() {
    }

    public static int b(long duration, TimeUnit unit) {
        return Util.checkDuration("timeout", duration, unit);
    }
}
