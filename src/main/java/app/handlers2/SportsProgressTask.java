/*
 * Animates a loading bar on SportsActivity by running itself again on a Handler every 10 ms. Each
 * run adds 1 to one of the activity's progress counters, and the counter stops the loop once it
 * reaches 100. The views that belong to a section are hidden when the counter reaches 99. Two
 * variants also store the section's date on each tick. The counter and handler are fields on the
 * activity, and the callback that starts a load resets the counter to 0.
 */
package app.handlers2;

import android.view.View;

import app.utils.LayoutInflaterUtils;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.ui.SportsActivity;

public final class SportsProgressTask implements Runnable {

    // Selects which progress bar this task advances
    public final int type;
    public final SportsActivity activity;

    public SportsProgressTask(SportsActivity sportsActivity, int i) {
        this.type = i;
        this.activity = sportsActivity;
    }

    @Override
    public final void run() {
        // Type 0 is movies. Types 1 and 2 are live and share progressStatusLive. Type 3 and any
        // other value are series and share progressStatusSeries.
        switch (this.type) {
            case 0:
                SportsActivity sportsActivity = activity;
                // Starting from 0, the counter moves to 1 through 100 over 100 runs. A run that
                // reaches 100 still reposts, so the 101st run sees 100 and ends the loop without
                // posting again.
                if (sportsActivity.progressStatusMovie < 100) {
                    sportsActivity.progressStatusMovie++;
                    sportsActivity.progressMovie.setProgress(sportsActivity.progressStatusMovie);
                    // The views are hidden at 99, one step before the bar reads full, and are not
                    // touched again at 100.
                    if (sportsActivity.progressStatusMovie == 99) {
                        sportsActivity.findViewById(R.id.vw_movie).setVisibility(View.GONE);
                        sportsActivity.progressMovie.setVisibility(View.GONE);
                    }
                    // Reposts this same instance, so the type and activity stay fixed for the
                    // whole loop.
                    sportsActivity.handlerMovie.postDelayed(this, 10);
                    break;
                } else {
                    break;
                }
            case 1:
                SportsActivity sportsActivity2 = activity;
                // Case 1 hides the four live views but does not store a date. Its caller stores
                // the date itself.
                if (sportsActivity2.progressStatusLive < 100) {
                    sportsActivity2.progressStatusLive++;
                    sportsActivity2.progressLive.setProgress(sportsActivity2.progressStatusLive);
                    if (sportsActivity2.progressStatusLive == 99) {
                        sportsActivity2.findViewById(R.id.vw_live_tv).setVisibility(View.GONE);
                        sportsActivity2.findViewById(R.id.vw_live_epg).setVisibility(View.GONE);
                        sportsActivity2.findViewById(R.id.vw_catch_up).setVisibility(View.GONE);
                        sportsActivity2.findViewById(R.id.vw_multiple_screen).setVisibility(View.GONE);
                        sportsActivity2.progressLive.setVisibility(View.GONE);
                    }
                    sportsActivity2.handlerLive.postDelayed(this, 10);
                    break;
                } else {
                    break;
                }
            case 2:
                SportsActivity sportsActivity3 = activity;
                if (sportsActivity3.progressStatusLive < 100) {
                    sportsActivity3.progressStatusLive++;
                    sportsActivity3.progressLive.setProgress(sportsActivity3.progressStatusLive);
                    if (sportsActivity3.progressStatusLive == 99) {
                        sportsActivity3.findViewById(R.id.vw_live_tv).setVisibility(View.GONE);
                        sportsActivity3.findViewById(R.id.vw_live_epg).setVisibility(View.GONE);
                        sportsActivity3.findViewById(R.id.vw_catch_up).setVisibility(View.GONE);
                        sportsActivity3.findViewById(R.id.vw_multiple_screen).setVisibility(View.GONE);
                        sportsActivity3.progressLive.setVisibility(View.GONE);
                    }
                    // The live date is written and the load state refreshed on every tick below
                    // 100, not only at the end.
                    sportsActivity3.sharedPref.setCurrentDate("date_tv");
                    sportsActivity3.updateLoadState(LayoutInflaterUtils.isDateSaved("date_tv", sportsActivity3.sharedPref), "date_tv", false);
                    sportsActivity3.handlerLive.postDelayed(this, 10);
                    break;
                } else {
                    break;
                }
            case 3:
                SportsActivity sportsActivity4 = activity;
                if (sportsActivity4.progressStatusSeries < 100) {
                    sportsActivity4.progressStatusSeries++;
                    sportsActivity4.progressSeries.setProgress(sportsActivity4.progressStatusSeries);
                    if (sportsActivity4.progressStatusSeries == 99) {
                        sportsActivity4.findViewById(R.id.vw_serials).setVisibility(View.GONE);
                        sportsActivity4.progressSeries.setVisibility(View.GONE);
                    }
                    // Like case 2, this writes the series date and refreshes the load state on
                    // each tick while the counter is below 100.
                    sportsActivity4.sharedPref.setCurrentDate("date_series");
                    sportsActivity4.updateLoadState(LayoutInflaterUtils.isDateSaved("date_series", sportsActivity4.sharedPref), "date_series", false);
                    sportsActivity4.handlerSeries.postDelayed(this, 10);
                    break;
                } else {
                    break;
                }
            // This default branch only animates the series bar, and SportsDataCallback reaches it
            // with type 4. Saving the date is left to the caller.
            default:
                SportsActivity sportsActivity5 = activity;
                if (sportsActivity5.progressStatusSeries < 100) {
                    sportsActivity5.progressStatusSeries++;
                    sportsActivity5.progressSeries.setProgress(sportsActivity5.progressStatusSeries);
                    if (sportsActivity5.progressStatusSeries == 99) {
                        sportsActivity5.findViewById(R.id.vw_serials).setVisibility(View.GONE);
                        sportsActivity5.progressSeries.setVisibility(View.GONE);
                    }
                    sportsActivity5.handlerSeries.postDelayed(this, 10);
                    break;
                } else {
                    break;
                }
        }
    }
}
