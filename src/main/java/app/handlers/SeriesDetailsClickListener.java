/*
 * Handles the buttons of the series details screen, with kind naming the button. Kind 0 toggles
 * the series in the fav_series table, 1 plays the first episode, 2 opens dialog 4 with a
 * SeriesPlaybackCallback, and any other value closes the screen. All state is read from the
 * activity at click time, so the listener holds no data of its own.
 */
package app.handlers;

import android.view.View;

import androidx.nemosofts.material.Toasty;

import com.homeplayer.pro.R;

import app.model.SeriesItem;
import app.nav.DialogHelper;
import lantevik.welmetro.activity.DetailsSeriesActivity;
import lantevik.welmetro.utils.helper.DatabaseHelper;

public final class SeriesDetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final DetailsSeriesActivity activity;

    public SeriesDetailsClickListener(DetailsSeriesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                DetailsSeriesActivity activity = this.activity;
                // Membership is checked once to pick the branch and again just before deleting, so
                // a row that is already gone is simply skipped.
                if (activity.dbHelper.isFavourite("fav_series", activity.seriesId)) {
                    DatabaseHelper databaseHelper = activity.dbHelper;
                    String seriesId = activity.seriesId;
                    if (seriesId != null) {
                        try {
                            if (databaseHelper.isFavourite("fav_series", seriesId)) {
                                // The delete matches both the current user id and the series id,
                                // so other users' favourites for the same series stay.
                                databaseHelper.db.delete("fav_series", "user_id=? AND series_id=?",
                                        new String[]{String.valueOf(databaseHelper.getUserId()), seriesId});
                            }
                        } catch (Exception e) {
                        }
                    }
                    activity.favButton.setImageResource(R.drawable.ic_add_circle);
                    Toasty.makeText(activity, activity.getResources().getString(R.string.fav_remove_success), 1);
                } else {
                    // The new favourite stores name, id, cover and rating, with an empty string
                    // for the fifth field.
                    SeriesItem seriesItem = new SeriesItem(activity.seriesName, activity.seriesId, activity.seriesCover, activity.seriesRating, "");
                    activity.dbHelper.addToFav("fav_series", seriesItem, 0);
                    activity.favButton.setImageResource(R.drawable.ic_favorite);
                    Toasty.makeText(activity, activity.getResources().getString(R.string.fav_success), 1);
                }
                break;
            }
            case 1: {
                DetailsSeriesActivity activity = this.activity;
                // Playback always starts at index 0, so it runs only when the episode list has
                // items; an empty list just shows a toast.
                if (activity.episodes.isEmpty()) {
                    Toasty.makeText(activity, activity.getResources().getString(R.string.err_no_episodes_found), 2);
                } else {
                    activity.playbackHandler.select(0);
                }
                break;
            }
            case 2: {
                int i = DetailsSeriesActivity.INITIAL_VALUE;
                // The callback is handed this activity, so a chosen episode or a finished dialog
                // acts on this same screen.
                DialogHelper.showFilterDialog(this.activity, 4, new SeriesPlaybackCallback(this.activity));
                break;
            }
            default: {
                int i = DetailsSeriesActivity.INITIAL_VALUE;
                this.activity.finish();
                break;
            }
        }
    }
}
