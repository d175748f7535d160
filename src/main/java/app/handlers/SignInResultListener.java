/*
 * Forwards a sign-in API response to SignInActivity's UI thread, wrapped in a TaskRunnable with
 * action 1.
 */
package app.handlers;

import app.api.ApiResponse;
import app.api.ResponseCallback;

import lantevik.welmetro.activity.SignInActivity;

public final class SignInResultListener implements ResponseCallback {

    public final SignInActivity activity;

    public SignInResultListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        activity.runOnUiThread(new TaskRunnable(1,activity,response));
    }
}
