/*
 * Animates the VUI home-screen progress bars one step at a time. Each run adds 1 to a progress
 * counter kept on the activity, pushes it to the bar, and reposts itself 10 ms later until the
 * counter reaches 100. The kind picks the counter, bar and handler: 0 is movies, 1 and 2 are live
 * TV, and 3 and any other value are series. Kinds 2 and 3 also stamp that section's stored date
 * and refresh its status on every step. Because the counter lives on the activity, it must be
 * reset before posting, as VUIToggleCallback.onStart does.
 */
package app.handlers2;

import android.view.View;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.ui.VUIActivity;

import app.utils.LayoutInflaterUtils;

public final class VUIProgressRunnable implements Runnable {
    public final VUIActivity activity;
    /**
     * 0 is the movie ticker, 1 the live ticker, 2 the live ticker with date stamping, 3 the series
     * ticker with date stamping, and anything else the plain series ticker.
     */
    public final int kind;


    public VUIProgressRunnable(VUIActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                VUIActivity activity = this.activity;
                // Worked trace from 0: the step from 98 to 99 hides the overlay and bar, the next
                // step sets 100 on the hidden bar, and the run after that finds 100 and stops
                // reposting. That is 100 increments, about one second at 10 ms apart plus
                // scheduling delay.
                if (activity.moviesProgress < 100) {
                    activity.moviesProgress++;
                    activity.pbMovies.setProgress(activity.moviesProgress);
                    if (activity.moviesProgress == 99) {
                        activity.findViewById(R.id.vw_movie).setVisibility(View.GONE);
                        activity.pbMovies.setVisibility(View.GONE);
                    }
                    // Reposting this same instance keeps a single chain per handler. A second
                    // runnable posted on the same counter would advance it twice per tick.
                    activity.handlerMovies.postDelayed(this, 10);
                    return;
                }
                return;
            }
            case 1: {
                VUIActivity activity = this.activity;
                if (activity.liveProgress < 100) {
                    activity.liveProgress++;
                    activity.pbLive.setProgress(activity.liveProgress);
                    // At 99 all four live tiles' overlays and the live bar are hidden together.
                    if (activity.liveProgress == 99) {
                        activity.findViewById(R.id.vw_live_tv).setVisibility(View.GONE);
                        activity.findViewById(R.id.vw_live_epg).setVisibility(View.GONE);
                        activity.findViewById(R.id.vw_catch_up).setVisibility(View.GONE);
                        activity.findViewById(R.id.vw_multiple_screen).setVisibility(View.GONE);
                        activity.pbLive.setVisibility(View.GONE);
                    }
                    activity.handlerLive.postDelayed(this, 10);
                    return;
                }
                return;
            }
            case 2: {
                VUIActivity activity = this.activity;
                if (activity.liveProgress < 100) {
                    activity.liveProgress++;
                    activity.pbLive.setProgress(activity.liveProgress);
                    if (activity.liveProgress == 99) {
                        activity.findViewById(R.id.vw_live_tv).setVisibility(View.GONE);
                        activity.findViewById(R.id.vw_live_epg).setVisibility(View.GONE);
                        activity.findViewById(R.id.vw_catch_up).setVisibility(View.GONE);
                        activity.findViewById(R.id.vw_multiple_screen).setVisibility(View.GONE);
                        activity.pbLive.setVisibility(View.GONE);
                    }
                    // Unlike kind 1, the live date is written and its status redrawn on every one
                    // of the up to 100 steps, not once.
                    activity.spHelper.setCurrentDate("date_tv");
                    activity.updateDateInfo(LayoutInflaterUtils.isDateSaved("date_tv", activity.spHelper), "date_tv", false);
                    activity.handlerLive.postDelayed(this, 10);
                    return;
                }
                return;
            }
            case 3: {
                VUIActivity activity = this.activity;
                if (activity.seriesProgress < 100) {
                    activity.seriesProgress++;
                    activity.pbSeries.setProgress(activity.seriesProgress);
                    if (activity.seriesProgress == 99) {
                        activity.findViewById(R.id.vw_serials).setVisibility(View.GONE);
                        activity.pbSeries.setVisibility(View.GONE);
                    }
                    // Series date stamping runs on each step, including the step that lands on
                    // 100.
                    activity.spHelper.setCurrentDate("date_series");
                    activity.updateDateInfo(LayoutInflaterUtils.isDateSaved("date_series", activity.spHelper), "date_series", false);
                    activity.handlerSeries.postDelayed(this, 10);
                    return;
                }
                return;
            }
            // Reached by kind 4, which VUIToggleCallback posts for series, and by any other value
            // outside 0 to 3. It ticks seriesProgress without touching the stored date.
            default: {
                VUIActivity activity = this.activity;
                if (activity.seriesProgress < 100) {
                    activity.seriesProgress++;
                    activity.pbSeries.setProgress(activity.seriesProgress);
                    if (activity.seriesProgress == 99) {
                        activity.findViewById(R.id.vw_serials).setVisibility(View.GONE);
                        activity.pbSeries.setVisibility(View.GONE);
                    }
                    activity.handlerSeries.postDelayed(this, 10);
                    return;
                }
                return;
            }
        }
    }
}
