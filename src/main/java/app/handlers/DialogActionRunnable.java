/*
 * Runs one of two DialogActivity steps: opening SingleStreamActivity and closing the dialog, or
 * handing control to DialogActivity.handleDialogAction.
 */
package app.handlers;

import android.content.Intent;

import lantevik.welmetro.activity.DialogActivity;
import lantevik.welmetro.activity.SingleStreamActivity;

public final class DialogActionRunnable implements Runnable {
    public final int action; // 0 = open the single stream screen, other = dialog action
    public final DialogActivity activity;

    public DialogActionRunnable(DialogActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                Intent intent = new Intent(activity, SingleStreamActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses a SingleStreamActivity already in the task and
                // closes the activities above it; finish then removes this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            }

            default:
                DialogActivity.handleDialogAction(activity);
                break;
        }
    }
}
