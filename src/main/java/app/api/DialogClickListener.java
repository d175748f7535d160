/*
 * Turns a click into one fixed action chosen by an integer mode given at construction. onClick
 * switches on that mode to close a dialog through PlaylistUtils or DialogHelper, to set or clear
 * DialogHelper.filterEnabled, or to do nothing. The DialogActivity constructor does not keep its
 * argument and always gives mode 19.
 */
package app.api;

import android.app.Dialog;
import android.view.View;

import lantevik.welmetro.activity.DialogActivity;

import config.ApiConfig;
import app.nav.DialogHelper;

public final class DialogClickListener implements View.OnClickListener {

    /**
     * Set once per instance; any value without its own case falls to the default branch, which
     * dismisses through DialogHelper.
     */
    public final int mode;

    public DialogClickListener(DialogActivity custom_context) {
        this.mode = 19;
    }

    public DialogClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0, 1:
                PlaylistUtils.dismissDialog();
                break;
            case 11, 12, 13, 14, 16, 20, 21, 22, 23:
                DialogHelper.dismissDialog();
                break;
            // Any exception from dismiss is swallowed, so the static reference is always cleared
            // afterwards and the next null check sees no stale dialog.
            case 2:
                if (PlaylistUtils.activeDialog != null) {
                    try {
                        PlaylistUtils.activeDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                    PlaylistUtils.activeDialog = null;
                }
                break;
            case 3:
                if (PlaylistUtils.activeDialog != null) {
                    try {
                        PlaylistUtils.activeDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                    PlaylistUtils.activeDialog = null;
                }
                break;
            case 4:
                DialogHelper.dismissDialog();
                break;
            case 5:
                DialogHelper.dismissDialog();
                break;
            case 6:
                DialogHelper.dismissDialog();
                break;
            case 7:
                DialogHelper.dismissDialog();
                break;
            case 8:
                DialogHelper.dismissDialog();
                break;
            case 9:
                DialogHelper.dismissDialog();
                break;
            case 10:
                DialogHelper.dismissDialog();
                break;
            // Mode 15 deliberately does nothing on click.
            case 15:
                break;
            case 17:
                // Modes 17 and 18 only flip the shared flag and leave any open dialog showing.
                DialogHelper.filterEnabled = true;
                break;
            case 18:
                DialogHelper.filterEnabled = false;
                break;
            case 19:
                DialogHelper.dismissDialog();
                String key = ApiConfig.apiKey;
                break;
            default:
                DialogHelper.dismissDialog();
                break;
        }
    }

    @SuppressWarnings("unused")
    private void handleClick(View view) {
    }
}
