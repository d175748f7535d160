/*
 * Handles the series and live-TV reload cycles and the latest-series row on the OneUI home screen.
 * onStart with kind 0 shows the series overlay and resets seriesProgress; kind 1 shows the four
 * live tiles and resets liveProgress. Each posts a DispatchTask on that section's handler.
 * onToggleResult later gets the outcome, treating kind 0 as series and any other kind as live TV.
 * On success it posts a UiTicker on the same handler and stamps the section's date; on failure it
 * clears the date, hides the bar and releases the busy tile. onSeriesLatestLoaded fills the
 * latest-series row whatever the kind.
 */
package app.handlers2;

import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import com.homeplayer.pro.R;

import java.util.ArrayList;

import lantevik.welmetro.activity.ui.OneUIActivity;

import app.callback.DataCallback;
import app.callback.StartListener;
import app.handlers.ActivityBridge;
import app.ui.HomeRowAdapter;
import app.ui.OnItemActionListener2;
import app.utils.LayoutInflaterUtils;

public final class OneUISeriesCallback implements DataCallback, StartListener {
    public final OneUIActivity activity;
    /**
     * 0 selects the series cycle. 1 selects the live-TV cycle in onStart, and any non-zero value
     * selects it in onToggleResult.
     */
    public final int kind;


    public OneUISeriesCallback(OneUIActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    private void noop() {
    }


    /**
     * The local named activity is this callback itself, so activity.activity is the screen.
     */
    @Override
    public void onSeriesLatestLoaded(ArrayList seriesModels, String sueecessResponse) {
        OneUISeriesCallback activity = this;
        if (activity.activity.isFinishing()) {
            return;
        }
        // The header and row are shown only for code "1" with a non-empty list; otherwise both are
        // hidden but the adapter is still replaced.
        boolean hasMovies = sueecessResponse.equals("1") && !seriesModels.isEmpty();
        activity.activity.findViewById(R.id.tv_latest_series).setVisibility(hasMovies ? View.VISIBLE : View.GONE);
        activity.activity.rvLatestSeries.setVisibility(hasMovies ? View.VISIBLE : View.GONE);

        // The item listener is an ActivityBridge built around this callback with selector 5.
        activity.activity.rvLatestSeries.setAdapter(new HomeRowAdapter(activity.activity, seriesModels, (OnItemActionListener2) new ActivityBridge(this, 5)));
    }

    @Override
    public void onToggleResult(String sueecessResponse, String message) {
        int i = this.kind;
        OneUISeriesCallback callback = this;
        switch (i) {
            case 0:
                OneUIActivity activity2 = callback.activity;
                if (activity2.isFinishing()) {
                    return;
                }
                // Loading ends before the branch, so success and failure both clear it.
                activity2.finishLoading();
                if (sueecessResponse.equals("1")) {
                    // UiTicker kind 0 runs on handlerSeries, the handler onStart kind 0 posted to
                    // after resetting seriesProgress to 0.
                    activity2.handlerSeries.postDelayed(new UiTicker(activity2, 0), 10);
                    activity2.spHelper.setCurrentDate("date_series");
                    activity2.updateDateInfo(LayoutInflaterUtils.isDateSaved("date_series", activity2.spHelper), "date_series", false);
                    // The latest-series row is reloaded only after a successful refresh, once the
                    // date has been stamped.
                    activity2.loadLatestSeries();
                    Toast.makeText(activity2, activity2.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Failure clears the series date, so the status is redrawn without a completed
                    // refresh. The bar is hidden and the tile marked busy in onStart is marked
                    // idle.
                    activity2.spHelper.removeCurrentDate("date_series");
                    activity2.updateDateInfo(LayoutInflaterUtils.isDateSaved("date_series", activity2.spHelper), "date_series", true);
                    activity2.pbSeries.setVisibility(View.GONE);
                    OneUIActivity.markIdle(activity2.seriesView);
                    // Code "3" shows the message from the result; any other failure code shows the
                    // generic not-connected text.
                    if (sueecessResponse.equals("3")) {
                        Toasty.makeText(activity2, true, message, Toast.LENGTH_SHORT);
                        return;
                    } else {
                        Toast.makeText(activity2, activity2.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            default:
                OneUIActivity activity3 = callback.activity;
                if (activity3.isFinishing()) {
                    return;
                }
                activity3.finishLoading();
                if (sueecessResponse.equals("1")) {
                    // Pushes the current liveProgress to the bar before the ticker starts. After
                    // onStart kind 1 that value is 0.
                    activity3.pbLive.setProgress(activity3.liveProgress);
                    // UiTicker kind 2 runs on handlerLive, matching the handler used by onStart
                    // kind 1.
                    activity3.handlerLive.postDelayed(new UiTicker(activity3, 2), 10);
                    activity3.spHelper.setCurrentDate("date_tv");
                    activity3.updateDateInfo(LayoutInflaterUtils.isDateSaved("date_tv", activity3.spHelper), "date_tv", false);
                    Toast.makeText(activity3, activity3.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    activity3.spHelper.removeCurrentDate("date_tv");
                    activity3.updateDateInfo(LayoutInflaterUtils.isDateSaved("date_tv", activity3.spHelper), "date_tv", true);
                    activity3.pbLive.setVisibility(View.GONE);
                    // Releases the live tile that onStart kind 1 marked busy.
                    OneUIActivity.markIdle(activity3.liveView);
                    if (sueecessResponse.equals("3")) {
                        Toasty.makeText(activity3, true, message, Toast.LENGTH_SHORT);
                        return;
                    } else {
                        Toast.makeText(activity3, activity3.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
        }
    }

    /**
     * Kinds 0 and 1 reset their section's counter and bar to 0 before posting work. Any other kind
     * does nothing.
     */
    @Override
    public final void onStart() {
        int i = this.kind;
        OneUISeriesCallback callback = this;
        switch (i) {
            case 0:
                OneUIActivity activity = callback.activity;
                OneUIActivity.beginLoading(activity);
                activity.findViewById(R.id.vw_serials).setVisibility(View.VISIBLE);
                activity.pbSeries.setVisibility(View.VISIBLE);
                activity.seriesProgress = 0;
                activity.pbSeries.setProgress(0);
                OneUIActivity.markBusy(activity.seriesView);
                // DispatchTask with selector 2 runs 20 ms later on handlerSeries, after the
                // overlay and bar are visible.
                activity.handlerSeries.postDelayed(new DispatchTask(callback, 2), 20L);
                return;
            case 1:
                OneUIActivity activity2 = callback.activity;
                OneUIActivity.beginLoading(activity2);
                activity2.findViewById(R.id.vw_live_tv).setVisibility(View.VISIBLE);
                activity2.findViewById(R.id.vw_live_epg).setVisibility(View.VISIBLE);
                activity2.findViewById(R.id.vw_catch_up).setVisibility(View.VISIBLE);
                activity2.findViewById(R.id.vw_multiple_screen).setVisibility(View.VISIBLE);
                activity2.pbLive.setVisibility(View.VISIBLE);
                activity2.liveProgress = 0;
                activity2.pbLive.setProgress(0);
                OneUIActivity.markBusy(activity2.liveView);
                // DispatchTask with selector 4 runs 20 ms later on handlerLive.
                activity2.handlerLive.postDelayed(new DispatchTask(callback, 4), 20L);
                return;
            default:
                return;
        }
    }
}
