/*
 * Receives load lifecycle events for ChristmasActivity, live TV for action 0 and series for any
 * other action. onStart shows the loading state, reveals the section's placeholder views and
 * resets the shared progress counter and bar. onData hides loading and, on status "1", starts a
 * ChristmasProgressTask, records the date and toasts success. On any other status it clears the
 * date, hides the bar and reports the error. The progress counters and handlers are fields on the
 * activity, shared with ChristmasProgressTask.
 */
package app.handlers2;

import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import com.homeplayer.pro.R;

import data.DataCallback;
import app.utils.LayoutInflaterUtils;
import utils.DelayedTask;
import lantevik.welmetro.activity.ui.ChristmasActivity;

public final class ChristmasLoadListener implements DataCallback {
    /**
     * 0 selects live TV; every other value selects series in both onStart and onData.
     */
    public final int action;
    public final ChristmasActivity activity;

    public ChristmasLoadListener(ChristmasActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        switch (this.action) {
            case 0:
                ChristmasActivity activity = this.activity;
                ChristmasActivity.showLoading(activity);
                activity.findViewById(R.id.vw_live_tv).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.vw_live_epg).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.vw_catch_up).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.vw_multiple_screen).setVisibility(View.VISIBLE);
                activity.liveProgressBar.setVisibility(View.VISIBLE);
                // The counter is reset to 0 before the delayed post, so the progress task that
                // follows counts up from zero.
                activity.liveProgress = 0;
                activity.liveProgressBar.setProgress(0);
                activity.liveHandler.postDelayed(new DelayedTask(this, 20), 20);
                return;
            default:
                ChristmasActivity activity2 = this.activity;
                ChristmasActivity.showLoading(activity2);
                activity2.findViewById(R.id.vw_serials).setVisibility(View.VISIBLE);
                activity2.seriesProgressBar.setVisibility(View.VISIBLE);
                activity2.seriesProgress = 0;
                activity2.seriesProgressBar.setProgress(0);
                activity2.seriesHandler.postDelayed(new DelayedTask(this, 21), 20);
                return;
        }
    }

    @Override
    public final void onData(String status, String message) {
        switch (this.action) {
            case 0:
                // Results that arrive while the activity is finishing are ignored, so no toast or
                // view change reaches a closing screen.
                if (!activity.isFinishing()) {
                    ChristmasActivity.hideLoading(activity);
                    // Status "1" is the only success value; "3" and any other status, including an
                    // empty one, go to the failure branch.
                    if (status.equals("1")) {
                        activity.liveProgressBar.setProgress(activity.liveProgress);
                        // Progress task 1 continues from the current liveProgress without touching
                        // dates, because the date is marked right after this post.
                        activity.liveHandler.postDelayed(new ChristmasProgressTask(activity, 1), 10);
                        activity.preferenceHelper.markDateChecked("date_tv");
                        activity.updateDateState(LayoutInflaterUtils.isDateSaved("date_tv",activity.preferenceHelper), "date_tv", Boolean.FALSE);
                        Toast.makeText(activity, activity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // Clearing the date makes the live TV tile load again on the next tap
                        // instead of opening the list; the Boolean.TRUE passed below marks this
                        // failure state.
                        activity.preferenceHelper.clearDate("date_tv");
                        activity.updateDateState(LayoutInflaterUtils.isDateSaved("date_tv",activity. preferenceHelper), "date_tv", Boolean.TRUE);
                        activity.liveProgressBar.setVisibility(View.GONE);
                        // Status "3" shows the message from the load itself, and every other
                        // failure shows the generic server error string.
                        if (status.equals("3")) {
                            Toasty.makeText(activity, Boolean.TRUE, message, 0);
                            return;
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                return;
            default:
                if (!activity.isFinishing()) {
                    ChristmasActivity.hideLoading(activity);
                    if (status.equals("1")) {
                        // Action 4 reaches the default series branch of ChristmasProgressTask;
                        // unlike the live branch, the bar's value is not reset before the post.
                        activity.seriesHandler.postDelayed(new ChristmasProgressTask(activity, 4), 10);
                        activity.preferenceHelper.markDateChecked("date_series");
                        activity.updateDateState(LayoutInflaterUtils.isDateSaved("date_series",activity. preferenceHelper), "date_series", Boolean.FALSE);
                        Toast.makeText(activity, activity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // Same failure path as live TV, but for date_series and the series bar.
                        activity.preferenceHelper.clearDate("date_series");
                        activity.updateDateState(LayoutInflaterUtils.isDateSaved("date_series",activity. preferenceHelper), "date_series", Boolean.TRUE);
                        activity.seriesProgressBar.setVisibility(View.GONE);
                        if (status.equals("3")) {
                            Toasty.makeText(activity, Boolean.TRUE, message, 0);
                            return;
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                return;
        }
    }
}
