/*
 * Answers the launcher's dialog buttons: kind 0 closes the launcher activity, and any other kind
 * runs its startup checks again (checkStartupState). The button index passed as which is ignored,
 * so each button needs its own instance with its own kind.
 */
package app.handlers;

import android.content.DialogInterface;

import lantevik.welmetro.activity.LauncherActivity;

public final class LauncherDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final LauncherActivity activity;

    public LauncherDialogClickListener(LauncherActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                int i = LauncherActivity.INITIAL_VALUE;
                this.activity.finish();
                break;
            }
            default: {
                int i = LauncherActivity.INITIAL_VALUE;
                this.activity.checkStartupState();
                break;
            }
        }
    }
}
