/*
 * Offers a reload dialog on a long press of the live, movie or series button of ChristmasActivity.
 * The dialog appears only once that section has a saved date. Each type passes its own
 * ChristmasCallbacks type (7, 5 or 3) to receive the dialog's result.
 */
package app.handlers2;

import android.view.View;

import app.nav.DialogHelper;

import lantevik.welmetro.activity.ui.ChristmasActivity;

public final class ChristmasLongClickListener implements View.OnLongClickListener {

    // Selects which button this listener serves
    public final int type;
    public final ChristmasActivity activity;

    public ChristmasLongClickListener(ChristmasActivity christmasActivity, int i) {
        this.type = i;
        this.activity = christmasActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                // When the section has never been loaded, the long press does nothing.
                if (!activity.sharedPref.getCurrentDate("date_tv").isEmpty()) {
                    DialogHelper.showReloadDialog(activity, "date_tv", new ChristmasCallbacks(activity, 7));
                    return true;
                }
                break;
            case 1:
                if (!activity.sharedPref.getCurrentDate("date_movies").isEmpty()) {
                    DialogHelper.showReloadDialog(activity, "date_movies", new ChristmasCallbacks(activity, 5));
                    return true;
                }
                break;
            default:
                if (!activity.sharedPref.getCurrentDate("date_series").isEmpty()) {
                    DialogHelper.showReloadDialog(activity, "date_series", new ChristmasCallbacks(activity, 3));
                    return true;
                }
                break;
        }
        // Nothing was shown, so the long press is not consumed.
        return false;
    }
}
