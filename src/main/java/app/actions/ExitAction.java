/*
 * What the exit confirmation (DialogHelper.showExitDialog) runs once exit is pressed: kind 1 closes
 * the app, every screen of the activity's task.
 */
package app.actions;

import android.app.Activity;

public final class ExitAction implements Runnable {
    public final Activity activity;
    public final int kind;

    public ExitAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.finishAffinity();
    }
}
