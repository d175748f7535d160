/*
 * Reports the problems that the rewritten library parts meet but do not treat as fatal: a
 * missing value, an invalid argument, an index out of range, an unknown case. Each report goes to
 * the log and the caller carries on (or throws on its own, as TypedBuffer does after fail()).
 */
package app.util;

import android.util.Log;

public final class Logger2 {

    private static final String TAG = "Logger2";

    private Logger2() {
    }

    public static void fail() {
        Log.e(TAG, "Failed requirement.");
    }

    public static void fail(String message) {
        Log.e(TAG, message);
    }

    /** message already holds the text before the value, such as "Invalid index 7, size is ". */
    public static void report(int value, StringBuilder message) {
        Log.e(TAG, message.append(value).toString());
    }

    /** Logs prefix followed by value under the given tag, as a warning. */
    public static void logValue(int value, String prefix, String tag) {
        Log.w(tag, prefix + value);
    }
}
