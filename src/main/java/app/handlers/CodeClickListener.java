/*
 * The buttons of the activation code screen, by index: 0 redeems the code with the app's backend
 * (POST /activate_coupons with this device's id), 1 opens the users list, 2 the OpenVPN screen.
 * A redeemed code gives this device a session, saved as the pairing screen saves it, and the
 * login-method screen opens; otherwise the backend's message is shown.
 */
package app.handlers;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import com.homeplayer.pro.R;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiClient;
import app.api.ApiResponse;
import app.api.ConfigManager;
import app.api.DeviceInfo;
import app.api.DeviceSession;
import app.api.ResponseCallback;
import lantevik.welmetro.activity.OpenVPNActivity;
import lantevik.welmetro.activity.SelectPlayerActivity;
import lantevik.welmetro.activity.SignInCodeActivity;
import lantevik.welmetro.activity.UsersListActivity;

/**
 * One listener per button, told apart by index; only index 0 sends a request, and that request
 * answers through onResponse on this same object.
 */
public final class CodeClickListener implements View.OnClickListener, ResponseCallback {

    public final SignInCodeActivity activity;
    public final int index;

    public CodeClickListener(SignInCodeActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0 -> {
                // The code is trimmed first, so input that is only spaces counts as empty and is
                // rejected with an error on the field.
                String code = activity.activationCodeField.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    activity.activationCodeField.setError(activity.getString(R.string.err_cannot_empty));
                    activity.activationCodeField.requestFocus();
                    return;
                }
                // Without a connection nothing is sent and only the message is shown.
                if (!NetworkUtils.isConnected(activity)) {
                    Toasty.makeText(activity, activity.getString(R.string.err_internet_not_connected), 0);
                    return;
                }
                JSONObject body = new JSONObject();
                try {
                    body.put("mac", DeviceSession.getInstance(activity).deviceId);
                    body.put("code", code);
                } catch (JSONException ignored) {
                }
                // Passing this as the callback sends the answer to onResponse.
                ApiClient.post("/activate_coupons", body, null, this);
            }
            case 1 -> {
                Intent intent = new Intent(activity, UsersListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
            }
            // Every index other than 0 and 1 opens the OpenVPN screen, with an empty "from" extra.
            default -> activity.startActivity(new Intent(activity, OpenVPNActivity.class).putExtra("from", ""));
        }
    }

    @Override
    public void onResponse(ApiResponse response) {
        // The answer is handled on the UI thread because it touches views and starts screens;
        // isFinishing is checked there because the screen may have closed while the request was
        // out.
        activity.runOnUiThread(() -> {
            if (activity.isFinishing()) return;
            String token = response.token;
            // Any of an error status, a failed flag or a missing token counts as rejection; a
            // message that is not a String falls back to the generic failure text.
            if (response.isError() || response.failed || token == null) {
                String message = response.message instanceof String ? (String) response.message : "";
                Toasty.makeText(activity, TextUtils.isEmpty(message) ? activity.getString(R.string.gg_voucher_request_failed) : message, 0);
                return;
            }
            DeviceSession.getInstance(activity).saveSession(token, (DeviceInfo) response.info);
            ConfigManager configManager = ConfigManager.getInstance(activity);
            // clear and load run under the manager's lock, so other code that locks the manager
            // never sees the cleared state in between.
            synchronized (configManager) {
                configManager.clear();
                configManager.load();
            }
            Toasty.makeText(activity, activity.getString(R.string.gg_voucher_success), 1);
            Intent intent = new Intent(activity, SelectPlayerActivity.class);
            // CLEAR_TOP together with finish leaves the code screen off the back stack once a code
            // has been redeemed.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("from", "");
            activity.startActivity(intent);
            activity.finish();
        });
    }
}
