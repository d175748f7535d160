/*
 * Hands the backend's answers of the device pairing screen to the main thread: kind 0 the pair
 * code request (/login_by_mac), kind 1 its confirmation (/confirm_login_by_mac), each through
 * SignInResultRunnable of the same kind.
 */
package handlers;

import app.api.ApiResponse;
import app.api.ResponseCallback;
import app.handlers.SignInResultRunnable;
import lantevik.welmetro.activity.SignInDeviceActivity;

public final class PairResponseCallback implements ResponseCallback {

    public final SignInDeviceActivity activity;
    public final int kind;

    public PairResponseCallback(SignInDeviceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(ApiResponse response) {
        activity.runOnUiThread(new SignInResultRunnable(activity, response, kind));
    }
}
