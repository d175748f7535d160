/*
 * Turns device-login API responses into LoginResult codes for a ResultListener, saving the session
 * or device in DeviceSession along the way. A kind-0 instance may post a free-trial activation
 * whose reply a new kind-1 instance handles. Kind 1 in turn falls back to a device login that
 * MultiCallback handles, so one login can chain up to three requests.
 */
package app.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles device login responses: kind 0 may request a free trial for the
 * device, the other kind falls back to a device login.
 */
public final class FreeTrialCallback implements ResponseCallback
{

    /** Selects which of the two response handlers runs. */
    public final int kind;
    /** Application context. */
    public final Context context;
    /** Device MAC address. */
    public final String macAddress;
    /** Result listener to dispatch the login result through. */
    public final ResultListener listener;

    public FreeTrialCallback(
            final Context context,
            final String macAddress,
            final ResultListener listener,
            final int kind) {
        this.kind = kind;
        this.context = context;
        this.macAddress = macAddress;
        this.listener = listener;
    }

    @Override
    public final void onResponse(ApiResponse response) {
        switch (this.kind) {
            case 0: {
                DeviceInfo info = (DeviceInfo) response.info;
                String token = (String) response.token;
                String message = (String) response.message;
                if (response.isError()) {
                    ConnectivityChecker.dispatchResult(this.listener, new LoginResult(5, message, null));
                    return;
                }

                // Without a token from a successful reply, the device info decides: none gives 6,
                // premium gives 3, a nonzero status or expiry gives 4, and only an unexpired
                // status-0 device asks for a free trial.
                if (response.failed || token == null) {
                    if (info == null) {
                        ConnectivityChecker.dispatchResult(this.listener, new LoginResult(6, message, null));
                    } else if (info.isPremium()) {
                        DeviceSession.getInstance(this.context).saveDevice(info);
                        ConnectivityChecker.dispatchResult(this.listener, new LoginResult(3, message, info));
                    } else {
                        if (info.status != 0 || info.expired) {
                            DeviceSession.getInstance(this.context).saveDevice(info);
                            ConnectivityChecker.dispatchResult(this.listener, new LoginResult(4, message, info));
                        } else {
                            // Unactivated device: request a free trial, then handle the reply with kind 1.
                            JSONObject body = new JSONObject();
                            // If putting the MAC fails, the request is sent with an empty body.
                            try {
                                body.put("mac", this.macAddress);
                            } catch (JSONException e) {
                                // ignored
                            }
                            ApiClient.postForm(
                                    "/activate_free_trial",
                                    body,
                                    null,
                                    new FreeTrialCallback(this.context, this.macAddress, this.listener, 1));
                        }
                    }
                    return;
                }

                // A fresh token is reported as code 1 here, while kind 1 reports the same case as
                // code 2.
                DeviceInfo device = info != null ? info : DeviceInfo.create();
                DeviceSession.getInstance(this.context).saveSession(token, device);
                ConnectivityChecker.dispatchResult(this.listener, new LoginResult(1, message, device));
                return;
            }
            default: {
                DeviceInfo info = (DeviceInfo) response.info;
                String token = (String) response.token;
                String message = (String) response.message;
                if (response.isError()) {
                    ConnectivityChecker.dispatchResult(this.listener, new LoginResult(5, message, null));
                } else if (!response.failed && token != null) {
                    DeviceInfo device = info != null ? info : DeviceInfo.create();
                    DeviceSession.getInstance(this.context).saveSession(token, device);
                    ConnectivityChecker.dispatchResult(this.listener, new LoginResult(2, message, device));
                } else if (info != null && info.isPremium()) {
                    DeviceSession.getInstance(this.context).saveDevice(info);
                    ConnectivityChecker.dispatchResult(this.listener, new LoginResult(3, message, info));
                } else {
                    // Neither a token nor a premium device: a plain device login follows, and the
                    // MultiCallback keeps this response so its message is reported if that login
                    // also returns no token.
                    ApiClient.loginDevice(this.macAddress, new MultiCallback(this.context, response, this.listener));
                }
            }
        }
    }
}
