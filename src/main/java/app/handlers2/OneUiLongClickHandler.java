/*
 * Handles long presses on the OneUI content tiles: when stored data exists for that type, it opens
 * a reload dialog whose OneUiCallbacks action picks what to reload; with no stored date the press
 * does nothing.
 */
package app.handlers2;

import android.view.View;

import app.nav.DialogHelper;
import lantevik.welmetro.activity.ui.OneUIActivity;

public final class OneUiLongClickHandler implements View.OnLongClickListener {
    public final int action;
    public final OneUIActivity activity;

    public OneUiLongClickHandler(OneUIActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Action 0 checks live TV (callback 7 reloads live TV), 1 checks movies (callback 4
        // reloads movies), and any other value checks series (callback 5 reloads series).
        switch (this.action) {
            case 0:
                OneUIActivity activity = this.activity;
                if (!activity.preferenceHelper.getDate("date_tv").isEmpty()) {
                    DialogHelper.showReloadDialog(activity, "date_tv", new OneUiCallbacks(activity, 7));
                    return true;
                }
                return false;
            case 1:
                OneUIActivity activity2 = this.activity;
                if (!activity2.preferenceHelper.getDate("date_movies").isEmpty()) {
                    DialogHelper.showReloadDialog(activity2, "date_movies", new OneUiCallbacks(activity2, 4));
                    return true;
                }
                return false;
            default:
                OneUIActivity activity3 = this.activity;
                if (!activity3.preferenceHelper.getDate("date_series").isEmpty()) {
                    DialogHelper.showReloadDialog(activity3, "date_series", new OneUiCallbacks(activity3, 5));
                    return true;
                }
                return false;
        }
    }
}
