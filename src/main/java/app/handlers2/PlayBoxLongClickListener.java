/*
 * Gives the live, movie and series buttons a long-press reload: the confirm dialog appears only
 * when a date is already stored for that section, and otherwise a long press does nothing. The
 * long press is reported as consumed only when the dialog is shown.
 */
package app.handlers2;

import android.view.View;

import app.nav.DialogHelper;
import lantevik.welmetro.activity.ui.PlayBoxActivity;

public final class PlayBoxLongClickListener implements View.OnLongClickListener {
    private final int action;
    private final PlayBoxActivity activity;

    public PlayBoxLongClickListener(PlayBoxActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Code 0 is live, 1 is movies, any other value is series.
        switch (action) {
            case 0: {
                if (!activity.spHelper.getCurrentDate("date_tv").isEmpty()) {
                    // Long-press dialogs use handler codes 3, 2 and 5, not the 4, 6 and 7 used by
                    // the click listener's reload buttons.
                    DialogHelper.showReloadDialog(activity, "date_tv", new PlayBoxActionHandler(activity, 3));
                    return true;
                }
                return false;
            }
            case 1: {
                if (!activity.spHelper.getCurrentDate("date_movies").isEmpty()) {
                    DialogHelper.showReloadDialog(activity, "date_movies", new PlayBoxActionHandler(activity, 2));
                    return true;
                }
                return false;
            }
            default: {
                if (!activity.spHelper.getCurrentDate("date_series").isEmpty()) {
                    // Series long presses pass code 5 to PlayBoxActionHandler.
                    DialogHelper.showReloadDialog(activity, "date_series", new PlayBoxActionHandler(activity, 5));
                    return true;
                }
                return false;
            }
        }
    }
}
