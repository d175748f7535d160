/*
 * The account panel's session check result (AccountStatusFragment.refreshAccount, kind 4): while
 * the panel is shown, it shows the device record that came back (or the stored one), enables the
 * refresh button again and, for a refresh the user asked for, says how it went.
 */
package app.callbacks;

import android.text.TextUtils;

import androidx.nemosofts.material.Toasty;

import com.homeplayer.pro.R;

import app.api.DeviceSession;
import app.api.LoginResult;
import app.api.ResultListener;
import app.settings.AccountStatusFragment;

public final class ActionCallback implements ResultListener {

    public final int kind;
    public final AccountStatusFragment fragment;
    public final boolean showToast;

    public ActionCallback(int kind, AccountStatusFragment fragment, boolean showToast) {
        this.kind = kind;
        this.fragment = fragment;
        this.showToast = showToast;
    }

    @Override
    public void onResult(LoginResult result) {
        if (!fragment.isViewReady()) return;
        fragment.refreshButton.setEnabled(true);
        fragment.displayAccount(result.info != null ? result.info : DeviceSession.getInstance(fragment.requireContext()).deviceInfo);
        if (!showToast) return;
        if (result.code == 1 || result.code == 2) {
            Toasty.makeText(fragment.requireActivity(), fragment.getString(R.string.gg_account_updated), 1);
        } else {
            Toasty.makeText(fragment.requireActivity(), TextUtils.isEmpty(result.message)
                    ? fragment.getString(R.string.err_server_not_connected) : result.message, 0);
        }
    }
}
