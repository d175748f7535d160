/*
 * Moves the result of a coupon activation request onto the UI thread. The response callback passes
 * the response to a VoucherRequestCallback run by the activity, together with the code field,
 * buttons, progress bar and success bridge it was built with.
 */
package app.api;

import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.handlers.ActivityBridge;

public final class ActivationResultHandler implements ResponseCallback {

    public final EditText codeField;
    public final TextView activateButton;
    public final TextView cancelButton;
    public final ProgressBar progressBar;
    public final ActivityBridge callback;
    public final androidx.fragment.app.FragmentActivity fragment;

    public ActivationResultHandler(EditText codeField, ProgressBar progressBar, TextView activateButton,
                            TextView cancelButton, androidx.fragment.app.FragmentActivity fragment,
                            ActivityBridge successCallback) {
        this.fragment = fragment;
        this.codeField = codeField;
        this.activateButton = activateButton;
        this.cancelButton = cancelButton;
        this.progressBar = progressBar;
        this.callback = successCallback;
    }

    @Override
    public void onResponse(ApiResponse response) {
        // runOnUiThread runs the callback at once when already on the main thread and posts it
        // otherwise, so the views can be touched whichever thread delivers the response.
        fragment.runOnUiThread(new VoucherRequestCallback(fragment, response, codeField, activateButton,
                cancelButton, progressBar, callback));
    }
}
