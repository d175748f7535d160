/*
 * Applies the result of a device sign-in request to SignInDeviceActivity, with kind choosing
 * between the pair-code step and the confirmation step. Both steps do nothing if the activity is
 * finishing. On success, the confirmation step saves the session, reloads ConfigManager and moves
 * to SelectPlayerActivity. Failures show a toast with the returned message or a fallback string.
 */
package app.handlers;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import com.homeplayer.pro.R;

import app.api.ApiResponse;
import app.api.ConfigManager;
import app.api.DeviceInfo;
import app.api.DeviceSession;
import lantevik.welmetro.activity.SelectPlayerActivity;
import lantevik.welmetro.activity.SignInDeviceActivity;

public final class SignInResultRunnable implements Runnable {

    public final int kind;
    public final SignInDeviceActivity activity;
    public final ApiResponse result;

    public SignInResultRunnable(SignInDeviceActivity activity, ApiResponse result, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                SignInDeviceActivity self = activity;
                ApiResponse result = this.result;
                DeviceInfo pairRequest = (DeviceInfo) result.info;
                if (self.isFinishing()) {
                    return;
                }
                String message = (String) result.message;
                // A non-empty pair code is shown even if isError is true; with no code and no
                // error, nothing is shown at all.
                if (pairRequest != null && !TextUtils.isEmpty(pairRequest.pairCode)) {
                    self.showPairCode(pairRequest.pairCode);
                } else {
                    if (result.isError()) {
                        Toasty.makeText(self, TextUtils.isEmpty(message) ? self.getString(R.string.gg_pair_request_failed) : message, Toast.LENGTH_SHORT);
                    }
                }
                break;
            }
            default: {
                SignInDeviceActivity self = activity;
                ApiResponse result = this.result;
                if (self.isFinishing()) {
                    return;
                }
                // Loading is turned off before branching, so both success and failure end the
                // loading state.
                self.setLoading(false);
                boolean isError = result.isError();
                String message = (String) result.message;
                String token = (String) result.token;
                // All three must hold: no error, failed false and a non-null token. A null token
                // with no error still counts as a failure and shows the confirm-failed toast.
                if (!isError && !result.failed && token != null) {
                    DeviceSession.getInstance(self).saveSession(token, (DeviceInfo) result.info);

                    ConfigManager configManager = ConfigManager.getInstance(self);
                    // clear and load run under the instance's lock, so other code synchronizing on
                    // the same instance never sees the config between the two calls.
                    synchronized (configManager) {
                        configManager.clear();
                        configManager.load();
                    }

                    Toasty.makeText(self, self.getString(R.string.gg_pair_login_success), Toast.LENGTH_LONG);
                    Intent output = new Intent(self, SelectPlayerActivity.class);
                    // CLEAR_TOP together with finish removes the sign-in screen, so going back
                    // does not return to it.
                    output.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    output.putExtra("from", "");
                    self.startActivity(output);
                    self.finish();
                } else {
                    Toasty.makeText(self, TextUtils.isEmpty(message) ? self.getString(R.string.gg_pair_confirm_failed) : message, Toast.LENGTH_SHORT);
                }
                break;
            }
        }
    }
}
