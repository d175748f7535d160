/*
 * Stand-in for Firebase In-App Messaging's Logging (not served): its messages go to the Android log
 * under "FIAM.Headless".
 */
package app.logging;

import android.util.Log;

public final class Logging {
    private Logging() {
    }

    public static void logWarning(String message) {
        Log.w("FIAM.Headless", message);
    }

    public static void logDebug(String message) {
        if (Log.isLoggable("FIAM.Headless", Log.DEBUG)) {
            Log.d("FIAM.Headless", message);
        }
    }
}
