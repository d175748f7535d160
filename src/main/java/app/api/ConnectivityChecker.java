/*
 * Checks this device's session with the app's backend and hands the outcome to a ResultListener
 * as a LoginResult, on the main thread. check validates a stored session token (GET /device_info,
 * answered through MultiCallback kind 0); without a token, or once that check drops the session,
 * checkConnectivity signs the device in again (POST /device_login through FreeTrialCallback).
 * Offline, the result is an error (5) carrying the device record already stored.
 */
package app.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.nemosofts.utils.NetworkUtils;

public class ConnectivityChecker {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void dispatchResult(ResultListener listener, LoginResult result) {
        MAIN.post(() -> listener.onResult(result));
    }

    public static void check(Context context, ResultListener listener) {
        Context appContext = context.getApplicationContext();
        DeviceSession session = DeviceSession.getInstance(appContext);
        if (TextUtils.isEmpty(session.jwtToken)) {
            checkConnectivity(appContext, listener);
            return;
        }
        ApiClient.sendAsync("GET", "/device_info", null, session.jwtToken, new MultiCallback(listener, session, appContext, 0));
    }

    /** The check for a screen that shows the account: the same check as check. */
    public static void observe(Activity activity, ResultListener listener) {
        check(activity, listener);
    }

    public static void checkConnectivity(Context context, ResultListener listener) {
        DeviceSession session = DeviceSession.getInstance(context);
        if (!NetworkUtils.isConnected(context)) {
            dispatchResult(listener, new LoginResult(5, "", session.deviceInfo));
            return;
        }
        ApiClient.loginDevice(session.deviceId, new FreeTrialCallback(context.getApplicationContext(), session.deviceId, listener, 0));
    }
}
