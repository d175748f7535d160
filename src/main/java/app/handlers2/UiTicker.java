/*
 * Runs the activity's timed screen updates as a Runnable that posts itself again on one of the
 * activity's handlers. The action code picks the loop. The progress loops for series, movies and
 * live each add one to a counter stored on the activity every 10 ms, until the counter reaches
 * 100. At 99 they hide the loading views and enable the section view. The clock loop rewrites the
 * time text once a second and has no end condition, so it keeps reposting itself for as long as
 * the clock handler runs it.
 */
package app.handlers2;

import android.view.View;

import com.homeplayer.pro.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.utils.LayoutInflaterUtils;
import lantevik.welmetro.activity.ui.OneUIActivity;

public final class UiTicker implements Runnable {
    /**
     * Loop selector: 0 series, 1 movies, 2 live, 3 clock, 4 live plus saving the date, any other
     * value series plus saving the date.
     */
    private final int action;
    private final OneUIActivity activity;

    public UiTicker(OneUIActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                // This guard is the only way a progress loop ends: once the counter reaches 100
                // nothing is posted again. From a counter of 0 that takes 100 runs, about one
                // second plus scheduling delay.
                if (activity.seriesProgress < 100) {
                    activity.seriesProgress += 1;
                    activity.seriesProgressBar.setProgress(activity.seriesProgress);
                    // The swap fires at 99, not 100, so the views change on the second-to-last
                    // tick. The last tick only raises the counter to 100, and the run after that
                    // returns on the guard.
                    if (activity.seriesProgress == 99) {
                        activity.findViewById(R.id.vw_serials).setVisibility(View.GONE);
                        activity.seriesProgressBar.setVisibility(View.GONE);
                        OneUIActivity.enableView(activity.seriesView);
                    }
                    // The counter lives on the activity, not in this object. Two instances posted
                    // for the same section would both advance it and reach 100 in about half the
                    // ticks.
                    activity.seriesHandler.postDelayed(this, 10L);
                }
                return;
            }
            case 1: {
                if (activity.movieProgress < 100) {
                    activity.movieProgress += 1;
                    activity.movieProgressBar.setProgress(activity.movieProgress);
                    if (activity.movieProgress == 99) {
                        activity.findViewById(R.id.vw_movie).setVisibility(View.GONE);
                        activity.movieProgressBar.setVisibility(View.GONE);
                        OneUIActivity.enableView(activity.movieView);
                    }
                    activity.movieHandler.postDelayed(this, 10L);
                }
                return;
            }
            case 2: {
                if (activity.liveProgress < 100) {
                    activity.liveProgress += 1;
                    activity.liveProgressBar.setProgress(activity.liveProgress);
                    // The live section has four loading views to hide, not one.
                    if (activity.liveProgress == 99) {
                        activity.findViewById(R.id.vw_live_tv).setVisibility(View.GONE);
                        activity.findViewById(R.id.vw_live_epg).setVisibility(View.GONE);
                        activity.findViewById(R.id.vw_catch_up).setVisibility(View.GONE);
                        activity.findViewById(R.id.vw_multiple_screen).setVisibility(View.GONE);
                        activity.liveProgressBar.setVisibility(View.GONE);
                        OneUIActivity.enableView(activity.liveView);
                    }
                    activity.liveHandler.postDelayed(this, 10L);
                }
                return;
            }
            case 3: {
                if (activity.timeView != null) {
                    try {
                        // Uses the 12-hour pattern with an AM/PM marker and the default locale, so
                        // 14:05 shows as "02:05 PM" in an English locale. A new formatter is built
                        // on every tick.
                        DateFormat dateFormat = new SimpleDateFormat("hh:mm a");
                        activity.timeView.setText(dateFormat.format(Calendar.getInstance().getTime()));
                    } catch (Exception e) {
                    }
                }
                // Reposted even when timeView is null, so the clock keeps running and picks up the
                // view once it exists.
                activity.clockHandler.postDelayed(this, 1000L);
                return;
            }
            case 4: {
                if (activity.liveProgress < 100) {
                    activity.liveProgress += 1;
                    activity.liveProgressBar.setProgress(activity.liveProgress);
                    if (activity.liveProgress == 99) {
                        activity.findViewById(R.id.vw_live_tv).setVisibility(View.GONE);
                        activity.findViewById(R.id.vw_live_epg).setVisibility(View.GONE);
                        activity.findViewById(R.id.vw_catch_up).setVisibility(View.GONE);
                        activity.findViewById(R.id.vw_multiple_screen).setVisibility(View.GONE);
                        activity.liveProgressBar.setVisibility(View.GONE);
                        OneUIActivity.enableView(activity.liveView);
                    }
                    // Unlike case 2, this calls setCurrentDate for "date_tv" and refreshes its
                    // status on every tick, so a loop starting from 0 does this 100 times.
                    activity.spHelper.setCurrentDate("date_tv");
                    activity.setDataStatus(LayoutInflaterUtils.isDateSaved("date_tv", activity.spHelper), "date_tv", false);
                    activity.liveHandler.postDelayed(this, 10L);
                }
                return;
            }
            default: {
                if (activity.seriesProgress < 100) {
                    activity.seriesProgress += 1;
                    activity.seriesProgressBar.setProgress(activity.seriesProgress);
                    if (activity.seriesProgress == 99) {
                        activity.findViewById(R.id.vw_serials).setVisibility(View.GONE);
                        activity.seriesProgressBar.setVisibility(View.GONE);
                        OneUIActivity.enableView(activity.seriesView);
                    }
                    // Same per-tick date write and status refresh as case 4, but for
                    // "date_series".
                    activity.spHelper.setCurrentDate("date_series");
                    activity.setDataStatus(LayoutInflaterUtils.isDateSaved("date_series", activity.spHelper), "date_series", false);
                    activity.seriesHandler.postDelayed(this, 10L);
                }
            }
        }
    }
}
