/*
 * Runs deferred work on ChristmasActivity and skips it if the activity is finishing: type 0 calls
 * refreshUi and any other type shows the empty dialog.
 */
package app.handlers2;

import app.nav.DialogHelper;

import lantevik.welmetro.activity.ui.ChristmasActivity;

public final class ChristmasDelayedTask implements Runnable {

    // Selects which delayed action this task performs
    public final int type;
    public final ChristmasActivity activity;

    public ChristmasDelayedTask(ChristmasActivity christmasActivity, int i) {
        this.type = i;
        this.activity = christmasActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                int i = ChristmasActivity.initMarker;
                // Both branches check isFinishing first, so a task that runs after the activity
                // has started closing does nothing.
                if (!activity.isFinishing()) {
                    activity.refreshUi();
                    break;
                }
                break;
            default:
                int i2 = ChristmasActivity.initMarker;
                if (!activity.isFinishing()) {
                    DialogHelper.showEmptyDialog(activity);
                    break;
                }
                break;
        }
    }
}
