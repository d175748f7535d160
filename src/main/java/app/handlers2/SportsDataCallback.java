/*
 * Drives the movie and series sections of SportsActivity for loading and for the poster image.
 * onStart shows a section's views, resets that section's progress counter on the activity and
 * posts a DispatchTask. handleResult then either starts a SportsProgressTask and saves the
 * section's date, or clears the date and hides the bar. The type given at construction picks the
 * section in both methods, so one instance must keep the same role for a whole load.
 */
package app.handlers2;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import app.utils.LayoutInflaterUtils;
import app.listeners.DataCallback;
import app.listeners.ItemCallback;
import app.model.MovieItem;
import utils.ActivityUtils;

import com.homeplayer.pro.R;

import java.util.ArrayList;

import lantevik.welmetro.activity.ui.SportsActivity;

public final class SportsDataCallback implements DataCallback, ItemCallback {

    // Selects which section of the activity this instance handles
    public final int type;
    public final SportsActivity activity;

    public SportsDataCallback(SportsActivity sportsActivity, int i) {
        this.type = i;
        this.activity = sportsActivity;
    }

    @Override
    public final void onStart() {
        // Type 0 prepares the movie section and type 1 does nothing at start. Any other value
        // prepares the series section.
        switch (this.type) {
            case 0:
                SportsActivity sportsActivity = activity;
                SportsActivity.startLoading(sportsActivity);
                sportsActivity.findViewById(R.id.vw_movie).setVisibility(View.VISIBLE);
                sportsActivity.progressMovie.setVisibility(View.VISIBLE);
                // The counter is a field on the activity that SportsProgressTask also advances.
                // Resetting it to 0 before anything is posted makes each new load start an empty
                // bar instead of resuming an old value.
                sportsActivity.progressStatusMovie = 0;
                sportsActivity.progressMovie.setProgress(sportsActivity.progressStatusMovie);
                // Posts a DispatchTask built from this instance with tag 11 on the movie handler
                // after 20 ms. The series branch does the same with tag 13.
                sportsActivity.handlerMovie.postDelayed(new DispatchTask(this, 11), 20);
                break;
            case 1:
                break;
            default:
                SportsActivity sportsActivity2 = activity;
                SportsActivity.startLoading(sportsActivity2);
                sportsActivity2.findViewById(R.id.vw_serials).setVisibility(View.VISIBLE);
                sportsActivity2.progressSeries.setVisibility(View.VISIBLE);
                sportsActivity2.progressStatusSeries = 0;
                sportsActivity2.progressSeries.setProgress(sportsActivity2.progressStatusSeries);
                sportsActivity2.handlerSeries.postDelayed(new DispatchTask(this, 13), 20);
                break;
        }
    }

    @Override
    public void loadPoster(ArrayList movies, String success) {
        // Nothing happens unless the activity is still alive, success is exactly "1" and the list
        // has at least one item. An empty list or any other status leaves the poster view
        // untouched.
        if (!activity.isFinishing() && success.equals("1") && !movies.isEmpty()) {
            ImageView imageView = activity.findViewById(R.id.iv_poster_1);
            int placeholder = ActivityUtils.getPlaceholder(activity);
            // Only the first item's imageUrl is used, and it is cast to MovieItem. The
            // placeholder from ActivityUtils is passed twice on the request before it is bound to
            // iv_poster_1.
            qe.g0 request = qe.a0_2.d()
                    .e(((MovieItem) movies.get(0)).imageUrl);
            request.i(placeholder);
            request.d(placeholder);
            request.g(imageView, null);
        }
    }

    @Override
    public void handleResult(String s, String s1) {
        // Status "1" means success. "3" shows the message passed in s1. Any other value shows the
        // generic not-connected text. s must be non-null, since equals is called on it.
        switch (this.type) {
            case 0:
                if (!activity.isFinishing()) {
                    SportsActivity.finishLoading(activity);
                    if (s.equals("1")) {
                        // SportsProgressTask type 0 advances the movie bar every 10 ms from the
                        // counter that onStart reset.
                        activity.handlerMovie.postDelayed(new SportsProgressTask(activity, 0), 10);
                        activity.sharedPref.setCurrentDate("date_movies");
                        // Reads the date state back from sharedPref right after writing it, so the
                        // UI follows what was actually stored.
                        activity.updateLoadState(LayoutInflaterUtils.isDateSaved("date_movies", activity.sharedPref), "date_movies", false);
                        Toast.makeText(activity, activity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                    } else {
                        activity.sharedPref.removeCurrentDate("date_movies");
                        activity.updateLoadState(LayoutInflaterUtils.isDateSaved("date_movies", activity.sharedPref), "date_movies", true);
                        activity.progressMovie.setVisibility(View.GONE);
                        // Status "3" shows the s1 text through Toasty rather than a fixed string
                        // resource.
                        if (s.equals("3")) {
                            Toasty.makeText(activity, true, s1, Toast.LENGTH_SHORT);
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            default:
                if (!activity.isFinishing()) {
                    SportsActivity.finishLoading(activity);
                    if (s.equals("1")) {
                        // SportsProgressTask has no case 4, so type 4 falls into its default
                        // branch, which advances the series bar.
                        activity.handlerSeries.postDelayed(new SportsProgressTask(activity, 4), 10);
                        activity.sharedPref.setCurrentDate("date_series");
                        activity.updateLoadState(LayoutInflaterUtils.isDateSaved("date_series", activity.sharedPref), "date_series", false);
                        Toast.makeText(activity, activity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                    } else {
                        activity.sharedPref.removeCurrentDate("date_series");
                        activity.updateLoadState(LayoutInflaterUtils.isDateSaved("date_series", activity.sharedPref), "date_series", true);
                        activity.progressSeries.setVisibility(View.GONE);
                        if (s.equals("3")) {
                            Toasty.makeText(activity, true, s1, Toast.LENGTH_SHORT);
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }
    }
}
