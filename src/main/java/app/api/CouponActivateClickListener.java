/*
 * Click handler that validates a coupon code and the device id, locks the activation form and
 * posts an activation request. The response goes to an ActivationResultHandler built with the same
 * views and callback. Input problems end the click before any view is disabled or any request is
 * made.
 */
package app.api;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.homeplayer.pro.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.handlers.ActivityBridge;

public final class CouponActivateClickListener implements View.OnClickListener {

    public final androidx.fragment.app.FragmentActivity fragment;
    public final EditText codeField;
    public final TextView activateButton;
    public final TextView cancelButton;
    public final ProgressBar progressBar;
    public final ActivityBridge callback;

    public CouponActivateClickListener(EditText codeField, ProgressBar progressBar, TextView activateButton,
                                TextView cancelButton, androidx.fragment.app.FragmentActivity fragment,
                                ActivityBridge callback) {
        this.codeField = codeField;
        this.fragment = fragment;
        this.activateButton = activateButton;
        this.cancelButton = cancelButton;
        this.progressBar = progressBar;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        String code = codeField.getText().toString().trim();
        // A blank or whitespace-only entry trims to empty; the field gets an error and focus, and
        // nothing is sent.
        if (TextUtils.isEmpty(code)) {
            codeField.setError(fragment.getString(R.string.err_cannot_empty));
            codeField.requestFocus();
            return;
        }
        String deviceMac = DeviceSession.getInstance(fragment).deviceId;
        // Without a device id no request is sent: only a toast is shown, and the form stays
        // enabled.
        if (TextUtils.isEmpty(deviceMac)) {
            android.widget.Toast.makeText(fragment, R.string.gg_voucher_request_failed,
                    android.widget.Toast.LENGTH_LONG).show();
            return;
        }
        // The field and both buttons are disabled and the spinner is shown, so the request cannot
        // be resent while it is pending. The result handler receives these same views.
        codeField.setEnabled(false);
        activateButton.setEnabled(false);
        cancelButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        ActivationResultHandler resultHandler = new ActivationResultHandler(
                codeField, progressBar, activateButton, cancelButton, fragment, callback);
        http.ContentType jsonType = ApiClient.JSON_MEDIA_TYPE;
        JSONObject json = new JSONObject();
        try {
            json.put("mac", deviceMac);
            json.put("code", code);
        } catch (JSONException e) {
        }
        // The JSON body carries the device id under mac and the trimmed code under code.
        ApiClient.post("/activate_coupons", json, null, resultHandler);
    }
}
