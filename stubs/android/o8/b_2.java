/*
 * Stand-in for Firebase In-App Messaging's Logging under its R8 name: s is logd.
 */
package o8;

public final class b_2 {
    private b_2() {
    }

    public static void s(String message) {
        app.logging.Logging.logDebug(message);
    }
}
