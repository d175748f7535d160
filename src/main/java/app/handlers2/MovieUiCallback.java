/*
 * Handles the live and series loading flows for MovieUiActivity, and also clears the loading
 * indicator for the poster or color step. onStart shows a section's views, resets its counter on
 * the activity and posts a DispatchTask. handleResult finishes loading, then either starts a
 * MovieUiDelayedTask and saves the date, or clears the date and hides the bar. Type 0 is live and
 * any other value is series.
 */
package app.handlers2;

import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import app.utils.LayoutInflaterUtils;
import app.listeners.DataCallback;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.ui.MovieUiActivity;

public final class MovieUiCallback implements DataCallback, qe.g_2 {

    // Selects which section (live or series) this instance handles
    public final int type;
    public final MovieUiActivity activity;

    public MovieUiCallback(MovieUiActivity movieUiActivity, int i) {
        this.type = i;
        this.activity = movieUiActivity;
    }

    @Override
    public void c() {
        // Hides only the pb indicator and changes no colors.
        activity.findViewById(R.id.pb).setVisibility(View.GONE);
    }

    @Override
    public void d() {
        MovieUiActivity movieUiActivity = activity;
        // Applies the default colors before hiding pb, so the screen never keeps the indicator
        // without a color set.
        MovieUiActivity.applyDefaultColors(movieUiActivity);
        movieUiActivity.findViewById(R.id.pb).setVisibility(View.GONE);
    }

    @Override
    public void handleResult(String s, String s1) {
        // Type 0 saves "date_tv" and any other type saves "date_series". Status "1" is success,
        // "3" shows s1, and any other value shows the not-connected text.
        switch (this.type) {
            case 0:
                if (!activity.isFinishing()) {
                    MovieUiActivity.finishLoading(activity);
                    if (s.equals("1")) {
                        // Redraws the bar from the live counter's current value before the delayed
                        // task starts changing it.
                        activity.progressLive.setProgress(activity.progressStatusLive);
                        // MovieUiDelayedTask type 2 runs on the live handler 10 ms later. The
                        // series branch uses type 0 on the series handler.
                        activity.handlerLive.postDelayed(new MovieUiDelayedTask(activity, 2), 10);
                        activity.sharedPref.setCurrentDate("date_tv");
                        activity.updateLoadState(LayoutInflaterUtils.isDateSaved("date_tv", activity.sharedPref), "date_tv", false);
                        Toast.makeText(activity, activity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                    } else {
                        // Failure removes the live date and refreshes the UI with the flag true,
                        // then hides the live bar.
                        activity.sharedPref.removeCurrentDate("date_tv");
                        activity.updateLoadState(LayoutInflaterUtils.isDateSaved("date_tv", activity.sharedPref), "date_tv", true);
                        activity.progressLive.setVisibility(View.GONE);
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
                    MovieUiActivity.finishLoading(activity);
                    if (s.equals("1")) {
                        activity.handlerSeries.postDelayed(new MovieUiDelayedTask(activity, 0), 10);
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

    @Override
    public void onStart() {
        // Type 0 shows the four live views and the live bar. Any other type shows the series view
        // and bar.
        switch (this.type) {
            case 0:
                MovieUiActivity movieUiActivity = activity;
                MovieUiActivity.startLoading(movieUiActivity);
                movieUiActivity.findViewById(R.id.vw_live_tv).setVisibility(View.VISIBLE);
                movieUiActivity.findViewById(R.id.vw_live_epg).setVisibility(View.VISIBLE);
                movieUiActivity.findViewById(R.id.vw_catch_up).setVisibility(View.VISIBLE);
                movieUiActivity.findViewById(R.id.vw_multiple_screen).setVisibility(View.VISIBLE);
                movieUiActivity.progressLive.setVisibility(View.VISIBLE);
                // The live counter is a field on the activity, so it is reset to 0 before any task
                // reads it.
                movieUiActivity.progressStatusLive = 0;
                movieUiActivity.progressLive.setProgress(movieUiActivity.progressStatusLive);
                // Posts a DispatchTask built from this instance with tag 0 after 20 ms. The series
                // branch uses tag 1.
                movieUiActivity.handlerLive.postDelayed(new DispatchTask(this, 0), 20);
                break;
            default:
                MovieUiActivity movieUiActivity2 = activity;
                MovieUiActivity.startLoading(movieUiActivity2);
                movieUiActivity2.findViewById(R.id.vw_serials).setVisibility(View.VISIBLE);
                movieUiActivity2.progressSeries.setVisibility(View.VISIBLE);
                movieUiActivity2.progressStatusSeries = 0;
                movieUiActivity2.progressSeries.setProgress(movieUiActivity2.progressStatusSeries);
                movieUiActivity2.handlerSeries.postDelayed(new DispatchTask(this, 1), 20);
                break;
        }
    }
}
