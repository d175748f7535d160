/*
 * Gives the live, movie and series buttons a long-press reload: the confirm dialog appears only
 * when a date is already stored for that section. With nothing stored, a long press does nothing.
 * The long press is reported as consumed only when the dialog is shown.
 */
package app.handlers2;

import android.view.View;

import app.nav.DialogHelper;
import lantevik.welmetro.activity.ui.GlossyActivity;

public final class GlossyLongClickListener implements View.OnLongClickListener {
    private final int action;
    private final GlossyActivity activity;

    public GlossyLongClickListener(GlossyActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Code 0 is live, 1 is movies, any other value is series.
        switch (action) {
            case 0: {
                if (!activity.spHelper.getCurrentDate("date_tv").isEmpty()) {
                    // Code 6 calls loadLiveData in GlossyActionCallback.onAction.
                    DialogHelper.showReloadDialog(activity, "date_tv", new GlossyActionCallback(activity, 6));
                    return true;
                }
                return false;
            }
            case 1: {
                if (!activity.spHelper.getCurrentDate("date_movies").isEmpty()) {
                    // Code 5 calls loadMovieData.
                    DialogHelper.showReloadDialog(activity, "date_movies", new GlossyActionCallback(activity, 5));
                    return true;
                }
                return false;
            }
            default: {
                if (!activity.spHelper.getCurrentDate("date_series").isEmpty()) {
                    // Code 4 calls loadSeriesData.
                    DialogHelper.showReloadDialog(activity, "date_series", new GlossyActionCallback(activity, 4));
                    return true;
                }
                return false;
            }
        }
    }
}
