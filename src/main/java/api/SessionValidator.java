/*
 * The launcher's name for the device session check, app.api.ConnectivityChecker.check: the
 * backend's answer reaches the listener as a LoginResult on the main thread.
 */
package api;

import android.content.Context;

import app.api.ConnectivityChecker;
import app.api.ResultListener;

public class SessionValidator extends ConnectivityChecker {
    public static void validate(Context context, ResultListener listener) {
        check(context, listener);
    }
}
