/*
 * Animates the progress bars of ChristmasActivity as self-reposting runnables on the activity's
 * handlers. Each run adds one to the shared progress counter and mirrors it to the bar, then posts
 * itself again after 10 ms until the counter reaches 100. At 99 the related views and the bar are
 * hidden. Actions 2 and 3 also mark the content date checked and refresh the date state on each
 * step; ChristmasLoadListener starts these tasks after a successful load.
 */
package app.handlers2;

import android.view.View;

import com.homeplayer.pro.R;

import app.utils.LayoutInflaterUtils;
import lantevik.welmetro.activity.ui.ChristmasActivity;

public final class ChristmasProgressTask implements Runnable {
    /**
     * 0 drives movies, 1 and 2 drive live TV, 3 and any other value drive series; only 2 and 3
     * touch the stored dates.
     */
    public final int action;
    public final ChristmasActivity activity;

    public ChristmasProgressTask(ChristmasActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ChristmasActivity activity = this.activity;
                int i = activity.movieProgress;
                // From 0, ticks set the counter to 1 through 100, about one second at 10 ms each;
                // the run that finds 100 posts nothing, which ends the loop.
                if (i < 100) {
                    int newProgress = i + 1;
                    activity.movieProgress = newProgress;
                    activity.movieProgressBar.setProgress(newProgress);
                    // The views hide at 99, one tick before the last; the tick that writes 100
                    // still updates the hidden bar and reposts once more.
                    if (activity.movieProgress == 99) {
                        activity.findViewById(R.id.vw_movie).setVisibility(View.GONE);
                        activity.movieProgressBar.setVisibility(View.GONE);
                    }
                    // Reposting this same instance keeps the action fixed and reuses the
                    // activity's movie handler, so the steps run in order on that handler's
                    // thread.
                    activity.movieHandler.postDelayed(this, 10);
                    return;
                }
                return;
            case 1:
                ChristmasActivity activity2 = this.activity;
                int i2 = activity2.liveProgress;
                if (i2 < 100) {
                    int newProgress = i2 + 1;
                    activity2.liveProgress = newProgress;
                    activity2.liveProgressBar.setProgress(newProgress);
                    if (activity2.liveProgress == 99) {
                        activity2.findViewById(R.id.vw_live_tv).setVisibility(View.GONE);
                        activity2.findViewById(R.id.vw_live_epg).setVisibility(View.GONE);
                        activity2.findViewById(R.id.vw_catch_up).setVisibility(View.GONE);
                        activity2.findViewById(R.id.vw_multiple_screen).setVisibility(View.GONE);
                        activity2.liveProgressBar.setVisibility(View.GONE);
                    }
                    activity2.liveHandler.postDelayed(this, 10);
                    return;
                }
                return;
            case 2:
                final ChristmasActivity activity3 = this.activity;
                int i3 = activity3.liveProgress;
                if (i3 < 100) {
                    int newProgress = i3 + 1;
                    activity3.liveProgress = newProgress;
                    activity3.liveProgressBar.setProgress(newProgress);
                    if (activity3.liveProgress == 99) {
                        activity3.findViewById(R.id.vw_live_tv).setVisibility(View.GONE);
                        activity3.findViewById(R.id.vw_live_epg).setVisibility(View.GONE);
                        activity3.findViewById(R.id.vw_catch_up).setVisibility(View.GONE);
                        activity3.findViewById(R.id.vw_multiple_screen).setVisibility(View.GONE);
                        activity3.liveProgressBar.setVisibility(View.GONE);
                    }
                    // This runs on every tick, so the date is marked checked and the date state
                    // refreshed up to 100 times per animation.
                    activity3.preferenceHelper.markDateChecked("date_tv");
                    activity3.updateDateState(LayoutInflaterUtils.isDateSaved("date_tv",activity3. preferenceHelper), "date_tv", Boolean.FALSE);
                    activity3.liveHandler.postDelayed(this, 10);
                    return;
                }
                return;
            case 3:
                final ChristmasActivity activity4 = this.activity;
                int i4 = activity4.seriesProgress;
                if (i4 < 100) {
                    int newProgress = i4 + 1;
                    activity4.seriesProgress = newProgress;
                    activity4.seriesProgressBar.setProgress(newProgress);
                    if (activity4.seriesProgress == 99) {
                        activity4.findViewById(R.id.vw_serials).setVisibility(View.GONE);
                        activity4.seriesProgressBar.setVisibility(View.GONE);
                    }
                    activity4.preferenceHelper.markDateChecked("date_series");
                    activity4.updateDateState(LayoutInflaterUtils.isDateSaved("date_series",activity4. preferenceHelper), "date_series", Boolean.FALSE);
                    activity4.seriesHandler.postDelayed(this, 10);
                    return;
                }
                return;
            // ChristmasLoadListener posts action 4 after a successful series load; that ends here
            // and animates the series bar without touching dates.
            default:
                final ChristmasActivity activity5 = this.activity;
                int i5 = activity5.seriesProgress;
                if (i5 < 100) {
                    int newProgress = i5 + 1;
                    activity5.seriesProgress = newProgress;
                    activity5.seriesProgressBar.setProgress(newProgress);
                    if (activity5.seriesProgress == 99) {
                        activity5.findViewById(R.id.vw_serials).setVisibility(View.GONE);
                        activity5.seriesProgressBar.setVisibility(View.GONE);
                    }
                    activity5.seriesHandler.postDelayed(this, 10);
                    return;
                }
                return;
        }
    }
}
