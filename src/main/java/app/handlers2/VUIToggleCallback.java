/*
 * Drives the live-TV and series reload cycles on the VUI home screen. onStart shows the section's
 * overlay, resets its progress counter and bar to 0, and posts a DispatchTask 20 ms later.
 * onToggleResult gets the outcome. On success it starts a VUIProgressRunnable that ticks the bar
 * toward 100 and stamps the section's date; on failure it clears the date and hides the bar. In
 * both methods kind 0 means live TV (handlerLive, liveProgress, date_tv) and any other kind means
 * series (handlerSeries, seriesProgress, date_series). One instance's start and result therefore
 * always stay on the same section.
 */
package app.handlers2;

import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.ui.VUIActivity;

import app.callback.DataCallback;
import app.utils.LayoutInflaterUtils;

public final class VUIToggleCallback implements DataCallback {
    public final VUIActivity activity;
    public final int kind;


    public VUIToggleCallback(VUIActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    /**
     * finishLoading is called before either branch, so the loading state ends whatever the code.
     */
    @Override
    public final void onToggleResult(String sueecessResponse, String errorMsg) {
        switch (this.kind) {
            case 0:
                VUIActivity activity = this.activity;
                if (activity.isFinishing()) {
                    return;
                }
                VUIActivity.finishLoading(activity);
                if (sueecessResponse.equals("1")) {
                    // Pushes liveProgress, which onStart reset to 0, onto the bar before ticking
                    // starts.
                    activity.pbLive.setProgress(activity.liveProgress);
                    // VUIProgressRunnable kind 1 ticks liveProgress without touching the date, so
                    // the date is stamped just once here.
                    activity.handlerLive.postDelayed(new VUIProgressRunnable(activity, 1), 10);
                    activity.spHelper.setCurrentDate("date_tv");
                    activity.updateDateInfo(LayoutInflaterUtils.isDateSaved("date_tv", activity.spHelper), "date_tv", false);
                    Toast.makeText(activity, activity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Failure removes the stored live date and redraws its status before hiding
                    // the bar.
                    activity.spHelper.removeCurrentDate("date_tv");
                    activity.updateDateInfo(LayoutInflaterUtils.isDateSaved("date_tv", activity.spHelper), "date_tv", true);
                    activity.pbLive.setVisibility(View.GONE);
                    // Code "3" shows errorMsg; any other failure code shows the generic
                    // not-connected text.
                    if (sueecessResponse.equals("3")){
                        Toasty.makeText(activity, true, errorMsg, Toast.LENGTH_SHORT);
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            default:
                VUIActivity activity2 = this.activity;
                if (activity2.isFinishing()) {
                    return;
                }
                VUIActivity.finishLoading(activity2);
                if (sueecessResponse.equals("1")) {
                    // Kind 4 falls into VUIProgressRunnable's default branch: the series ticker
                    // that does not stamp the date.
                    activity2.handlerSeries.postDelayed(new VUIProgressRunnable(activity2, 4), 10);
                    activity2.spHelper.setCurrentDate("date_series");
                    activity2.updateDateInfo(LayoutInflaterUtils.isDateSaved("date_series", activity2.spHelper), "date_series", false);
                    Toast.makeText(activity2, activity2.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Failure clears the series date and hides the series bar. Unlike the OneUI
                    // screen, no tile is marked idle.
                    activity2.spHelper.removeCurrentDate("date_series");
                    activity2.updateDateInfo(LayoutInflaterUtils.isDateSaved("date_series", activity2.spHelper), "date_series", true);
                    activity2.pbSeries.setVisibility(View.GONE);
                    if (sueecessResponse.equals("3")){
                        Toasty.makeText(activity2, true, errorMsg, Toast.LENGTH_SHORT);
                    } else {
                        Toast.makeText(activity2, activity2.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
        }
    }

    @Override
    public final void onStart() {
        switch (this.kind) {
            case 0:
                VUIActivity activity = this.activity;
                VUIActivity.beginLoading(activity);
                activity.findViewById(R.id.vw_live_tv).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.vw_live_epg).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.vw_catch_up).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.vw_multiple_screen).setVisibility(View.VISIBLE);
                activity.pbLive.setVisibility(View.VISIBLE);
                activity.liveProgress = 0;
                activity.pbLive.setProgress(0);
                // DispatchTask with selector 14 runs 20 ms later on handlerLive, after the four
                // live overlays and the bar are shown at 0.
                activity.handlerLive.postDelayed(new app.handlers2.DispatchTask(this,14), 20L);
                return;
            default:
                VUIActivity activity2 = this.activity;
                VUIActivity.beginLoading(activity2);
                activity2.findViewById(R.id.vw_serials).setVisibility(View.VISIBLE);
                activity2.pbSeries.setVisibility(View.VISIBLE);
                activity2.seriesProgress = 0;
                activity2.pbSeries.setProgress(0);
                // DispatchTask with selector 15 runs 20 ms later on handlerSeries, after the
                // series overlay and bar are shown at 0.
                activity2.handlerSeries.postDelayed(new app.handlers2.DispatchTask(this,15), 20L);
                return;
        }
    }
}
