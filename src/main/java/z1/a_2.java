/*
 * media3's Log under its short name: d is e (error) and m is w (warning), each with a throwable.
 */
package z1;

import androidx.media3.common.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void d(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void m(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
