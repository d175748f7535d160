/*
 * Handles clicks on the account status screen, with the key given at construction choosing the
 * action. Keys 0 to 3 copy the shown value of one info row through the fragment, key 4 starts a
 * refresh with a toast, and any other key opens the voucher redeem dialog. The dialog's submit
 * button gets a CouponActivateClickListener holding the input, progress bar, both buttons, the
 * activity and a bridge back to the fragment.
 */
package app.settings;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.homeplayer.pro.R;

import app.api.CouponActivateClickListener;
import app.api.DialogClickListener;
import app.api.PlaylistUtils;
import app.handlers.ActivityBridge;

public final class AccountStatusClickListener implements View.OnClickListener {
    public final int key;
    public final AccountStatusFragment owner;
    public AccountStatusClickListener(AccountStatusFragment owner, int key) {
        this.key = key;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Keys follow the order used in the fragment's bindActions, so changing one side needs the
        // other changed too.
        int key = this.key;
        AccountStatusFragment owner = this.owner;
        switch (key) {
            case 0:
                owner.copyToClipboard(owner.macView.getText());
                break;
            case 1:
                owner.copyToClipboard(owner.otpView.getText());
                break;
            case 2:
                owner.copyToClipboard(owner.deviceKeyView.getText());
                break;
            case 3:
                owner.copyToClipboard(owner.restoreKeyView.getText());
                break;
            case 4:
                // Passing true makes refreshAccount show a refreshing toast, unlike the silent
                // refresh run at screen start.
                owner.refreshAccount(true);
                break;
            default:
                FragmentActivity activity = owner.requireActivity();
                ActivityBridge bridge = new ActivityBridge(owner, 17);
            // A dialog can't be shown on a finishing or destroyed activity, so the click does
            // nothing then.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                // Any dialog tracked in PlaylistUtils is closed first and the new one is stored at
                // the end, so only one such dialog stays tracked at a time.
                PlaylistUtils.dismissDialog();
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_redeem_voucher);
                dialog.setCancelable(true);
                final EditText input = dialog.findViewById(R.id.et_redeem_code);
                final TextView btnSubmit = dialog.findViewById(R.id.tv_redeem_submit);
                final TextView btnCancel = dialog.findViewById(R.id.tv_redeem_cancel);
                final ImageView btnClose = dialog.findViewById(R.id.iv_redeem_close);
                final ProgressBar pb = dialog.findViewById(R.id.pb_redeem);

                btnClose.setOnClickListener(new DialogClickListener(0));
                btnCancel.setOnClickListener(new DialogClickListener(1));
                btnSubmit.setOnClickListener(new CouponActivateClickListener(
                        input, pb, btnSubmit, btnCancel, activity, bridge));

                android.view.Window wnd = dialog.getWindow();
                // getWindow can return null, hence the check; the transparent background leaves
                // only the layout's own background visible, and MATCH_PARENT stretches the dialog
                // across the width.
                if (wnd != null) {
                    wnd.setBackgroundDrawableResource(android.R.color.transparent);
                    wnd.setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT,
                            android.view.WindowManager.LayoutParams.WRAP_CONTENT);
                }
                dialog.show();
                // Focus goes to the code field after show, so typing can start at once.
                input.requestFocus();
                PlaylistUtils.activeDialog = dialog;
            }
            break;
        }
    }
}
