/*
 * Runs on the UI thread once a voucher request returns, and does nothing if the activity is
 * finishing or destroyed. Otherwise it first hides the progress bar and re-enables the input and
 * both buttons. It then takes one of three paths. On an error or a failed voucher it shows a
 * toast. On success it saves the new session, resets and saves the config, closes the dialog and
 * refreshes the account fragment.
 */
package app.api;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.homeplayer.pro.R;

import app.handlers.ActivityBridge;
import app.settings.AccountStatusFragment;

public final class VoucherRequestCallback implements Runnable {
    public final FragmentActivity activity;
    public final ApiResponse response;
    public final EditText inputField;
    public final TextView submitButton;
    public final TextView cancelButton;
    public final ProgressBar progressBar;
    public final ActivityBridge fragmentHolder;

    public VoucherRequestCallback(FragmentActivity activity, ApiResponse response, EditText inputField, TextView submitButton, TextView cancelButton, ProgressBar progressBar, ActivityBridge fragmentHolder) {
        this.activity = activity;
        this.response = response;
        this.inputField = inputField;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.progressBar = progressBar;
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public final void run() {
        FragmentActivity activity = this.activity;
        ApiResponse response = this.response;
        View inputField = this.inputField;
        TextView submitButton = this.submitButton;
        TextView cancelButton = this.cancelButton;
        View progressBar = this.progressBar;
        ActivityBridge fragmentHolder = this.fragmentHolder;

        // When the activity is going away the callback returns at once, so no view is touched and
        // no toast is shown after teardown, and the controls are not restored.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            // Hide loader and re-enable UI elements
            progressBar.setVisibility(View.GONE);
            inputField.setEnabled(true);
            submitButton.setEnabled(true);
            cancelButton.setEnabled(true);

            // isError is checked before failed, so a response with both set shows the
            // server-connection fallback and not the voucher-failure one. In both branches a
            // non-empty message from the response is shown in place of the fallback string.
            if (response.isError()) {
                // API returned an error
                String errorMessage = !TextUtils.isEmpty((String) response.message)
                        ? (String) response.message
                        : activity.getString(R.string.err_server_not_connected);
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();

            } else if (response.failed) {
                // Voucher verification failed
                String failMessage = !TextUtils.isEmpty((String) response.message)
                        ? (String) response.message
                        : activity.getString(R.string.gg_voucher_request_failed);
                Toast.makeText(activity, failMessage, Toast.LENGTH_LONG).show();

            } else {
                // Voucher accepted — save new device session
                if ((String) response.token != null) {
                    // A null token leaves the stored session unchanged, but the config below is
                    // still reset and saved and the success path continues.
                    DeviceSession.getInstance(activity)
                            .saveSession((String) response.token, (DeviceInfo) response.info);
                }

                // Reset and save the config
                ConfigManager configManager = ConfigManager.getInstance(activity);
                // Reset and save happen under one lock on the shared ConfigManager instance, so
                // code that also synchronizes on it cannot act between the reset and the save.
                synchronized (configManager) {
                    configManager.clear();
                    configManager.load();
                }

                // Notify user and close dialog
                Toast.makeText(activity, R.string.gg_voucher_success, Toast.LENGTH_SHORT).show();
                // The dialog is dismissed only on success. After an error or a failure it stays
                // open with its input and buttons re-enabled.
                PlaylistUtils.dismissDialog();

                // Refresh the account info UI
                AccountStatusFragment accountFragment =
                        (AccountStatusFragment) fragmentHolder.target;
                // This assumes fragmentHolder.target is an AccountStatusFragment. The fragment is
                // updated only while isSafe holds. It shows the device info of the DeviceSession
                // singleton, which holds the session saved above when a token came back, and then
                // calls refreshAccount(false).
                if (accountFragment.isViewReady()) {
                    accountFragment.displayAccount(
                            DeviceSession.getInstance(accountFragment.requireContext())
                                    .deviceInfo);
                    accountFragment.refreshAccount(false);
                }
            }
        }
    }
}
