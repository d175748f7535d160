/*
 * Handles long presses on the VUI content tiles: with stored data for the type it opens a reload
 * dialog backed by VuiCallbacks, and otherwise it does nothing.
 */
package app.handlers2;

import android.view.View;

import app.nav.DialogHelper;
import lantevik.welmetro.activity.ui.VUIActivity;

public final class VuiLongClickHandler implements View.OnLongClickListener {
    public final int action;
    public final VUIActivity activity;

    public VuiLongClickHandler(VUIActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Action 0 checks live TV with callback 7 (default, live TV), 1 checks movies with
        // callback 4 (movies), and any other value checks series with callback 2 (series).
        switch (this.action) {
            case 0:
                VUIActivity activity = this.activity;
                if (!activity.preferenceHelper.getDate("date_tv").isEmpty()) {
                    DialogHelper.showReloadDialog(activity, "date_tv", new VuiCallbacks(activity, 7));
                    return true;
                }
                return false;
            case 1:
                VUIActivity activity2 = this.activity;
                if (!activity2.preferenceHelper.getDate("date_movies").isEmpty()) {
                    DialogHelper.showReloadDialog(activity2, "date_movies", new VuiCallbacks(activity2, 4));
                    return true;
                }
                return false;
            default:
                VUIActivity activity3 = this.activity;
                if (!activity3.preferenceHelper.getDate("date_series").isEmpty()) {
                    DialogHelper.showReloadDialog(activity3, "date_series", new VuiCallbacks(activity3, 2));
                    return true;
                }
                return false;
        }
    }
}
