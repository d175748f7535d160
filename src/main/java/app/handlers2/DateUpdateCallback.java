/*
 * Drives the loading screen for a live or series fetch on GlossyActivity: kind 0 handles the live
 * group and any other kind handles the series group. onStart shows that group's views and progress
 * bar, zeroes the activity's shared counter for the group and posts a DelayedTask to the matching
 * handler after 20 ms. onToggleResult then stores or removes the group's date and refreshes its status. On
 * success it hands the bar to a ProgressTicker, which counts to 100 and hides the views; on
 * failure it hides the bar and shows an error toast.
 */
package app.handlers2;

import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import com.homeplayer.pro.R;

import app.callback.DataCallback;
import app.tasks.DelayedTask;
import app.utils.LayoutInflaterUtils;
import lantevik.welmetro.activity.ui.GlossyActivity;

/**
 * One instance is bound to one activity and one kind for its whole life, and both callbacks branch
 * on that kind.
 */
public final class DateUpdateCallback implements DataCallback {

    public final int kind;
    public final GlossyActivity activity;

    public DateUpdateCallback(GlossyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        GlossyActivity glossyActivity = this.activity;
        switch (this.kind) {
            case 0:
                GlossyActivity.onLoadStart(glossyActivity);
                glossyActivity.findViewById(R.id.vw_live_tv).setVisibility(View.VISIBLE);
                glossyActivity.findViewById(R.id.vw_live_epg).setVisibility(View.VISIBLE);
                glossyActivity.findViewById(R.id.vw_catch_up).setVisibility(View.VISIBLE);
                glossyActivity.findViewById(R.id.vw_multiple_screen).setVisibility(View.VISIBLE);
                glossyActivity.pbLive.setVisibility(View.VISIBLE);
                // The counter lives on the activity rather than here, so the DelayedTask and the
                // later ProgressTicker read and advance the same value. It is reset to 0 before
                // the first post; without the reset a new load would resume from the previous
                // run's count.
                glossyActivity.progressLive = 0;
                glossyActivity.pbLive.setProgress(0);
                // Hands this callback and 23 to DelayedTask and runs it on handlerLive after 20
                // ms. The series path below uses 24 on handlerSerials.
                glossyActivity.handlerLive.postDelayed(new DelayedTask(this, 23), 20);
                return;
            default:
                GlossyActivity.onLoadStart(glossyActivity);
                glossyActivity.findViewById(R.id.vw_serials).setVisibility(View.VISIBLE);
                glossyActivity.pbSerials.setVisibility(View.VISIBLE);
                glossyActivity.progressSerials = 0;
                glossyActivity.pbSerials.setProgress(0);
                glossyActivity.handlerSerials.postDelayed(new DelayedTask(this, 24), 20);
                return;
        }
    }

    @Override
    public final void onToggleResult(String status, String message) {
        GlossyActivity glossyActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Nothing is touched once the activity is finishing, so a late result changes
                // neither the views nor the stored date of a closing screen.
                if (!glossyActivity.isFinishing()) {
                    GlossyActivity.onLoadEnd(glossyActivity);
                    if (status.equals("1")) {
                        // Pushes the current counter to the bar before the ticker resumes counting
                        // from it. For example, with the counter at 40 the ticker adds one every
                        // 10 ms, hides the live views on the run that sets 99 and stops after
                        // reaching 100, about 60 runs later.
                        glossyActivity.pbLive.setProgress(glossyActivity.progressLive);
                        // ProgressTicker kind 0 only advances progressLive, so the date is written
                        // once on the next line rather than on every step.
                        glossyActivity.handlerLive.postDelayed(new ProgressTicker(glossyActivity, 0), 10);
                        // The date is stored before updateStatus, so the isLoaded check handed
                        // prefHelper runs after the write.
                        glossyActivity.prefHelper.setDate("date_tv");
                        glossyActivity.updateStatus(LayoutInflaterUtils.isDateSaved("date_tv", glossyActivity.prefHelper), "date_tv", Boolean.FALSE);
                        Toast.makeText(glossyActivity, glossyActivity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // On failure the date is removed first, so the following isLoaded check
                        // runs against the cleared entry, and the bar is hidden instead of being
                        // run to 100.
                        glossyActivity.prefHelper.removeDate("date_tv");
                        glossyActivity.updateStatus(LayoutInflaterUtils.isDateSaved("date_tv", glossyActivity.prefHelper), "date_tv", Boolean.TRUE);
                        glossyActivity.pbLive.setVisibility(View.GONE);
                        if (status.equals("3")) {
                            Toasty.makeText(glossyActivity, Boolean.TRUE, message, Toast.LENGTH_SHORT);
                            return;
                        } else {
                            Toast.makeText(glossyActivity, glossyActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                } else {
                    return;
                }
            default:
                if (!glossyActivity.isFinishing()) {
                    GlossyActivity.onLoadEnd(glossyActivity);
                    if (status.equals("1")) {
                        // The series path posts ProgressTicker kind 3 without first pushing the
                        // counter to the bar; the ticker sets the bar on its first run anyway.
                        glossyActivity.handlerSerials.postDelayed(new ProgressTicker(glossyActivity, 3), 10);
                        glossyActivity.prefHelper.setDate("date_series");
                        glossyActivity.updateStatus(LayoutInflaterUtils.isDateSaved("date_series", glossyActivity.prefHelper), "date_series", Boolean.FALSE);
                        Toast.makeText(glossyActivity, glossyActivity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                    } else {
                        glossyActivity.prefHelper.removeDate("date_series");
                        glossyActivity.updateStatus(LayoutInflaterUtils.isDateSaved("date_series", glossyActivity.prefHelper), "date_series", Boolean.TRUE);
                        glossyActivity.pbSerials.setVisibility(View.GONE);
                        if (status.equals("3")) {
                            Toasty.makeText(glossyActivity, Boolean.TRUE, message, Toast.LENGTH_SHORT);
                            return;
                        } else {
                            Toast.makeText(glossyActivity, glossyActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                } else {
                    return;
                }
        }
    }
}
