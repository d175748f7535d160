/*
 * Runs the same stepping loop as ProgressTicker, but bound to PlayBoxActivity and with a different
 * kind mapping: kind 0 drives the movie group, 1 and 2 the live group, and 3 and any other kind
 * the series group. Each run adds 1 to the group's counter on the activity, shows it on the bar,
 * hides the group's views at 99 and reposts itself after 10 ms until the counter reaches 100.
 * Kinds 2 and 3 also store the group's date and refresh its status on every step.
 * PlayBoxLoadCallback starts kind 1 after a live load and kind 4, which lands in the default
 * branch, after a series load.
 */
package app.handlers2;

import android.view.View;

import com.homeplayer.pro.R;

import app.utils.LayoutInflaterUtils;
import lantevik.welmetro.activity.ui.PlayBoxActivity;

public final class PlayBoxProgressTicker implements Runnable {

    /**
     * Kind numbers do not line up with ProgressTicker: here 0 is movies and 1 is live without a
     * date write.
     */
    public final int kind;
    public final PlayBoxActivity activity;

    public PlayBoxProgressTicker(PlayBoxActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlayBoxActivity playBoxActivity = this.activity;
        switch (this.kind) {
            case 0:
                // For example, after a load that left the counter at 30, the loop needs 70 runs of
                // at least 10 ms each to reach 100. The views are hidden on the 69th run, which
                // sets 99.
                int i = playBoxActivity.progressMovie;
                if (i < 100) {
                    playBoxActivity.progressMovie = i + 1;
                    playBoxActivity.pbMovie.setProgress(playBoxActivity.progressMovie);
                    if (playBoxActivity.progressMovie == 99) {
                        playBoxActivity.findViewById(R.id.vw_movie).setVisibility(View.GONE);
                        playBoxActivity.pbMovie.setVisibility(View.GONE);
                    }
                    // One object serves the whole animation. The stop test is the counter alone,
                    // so anything that sets it to 100 or more ends the loop on its next run.
                    playBoxActivity.handlerMovie.postDelayed(this, 10);
                    return;
                }
                return;
            case 1:
                int i2 = playBoxActivity.progressLive;
                if (i2 < 100) {
                    playBoxActivity.progressLive = i2 + 1;
                    playBoxActivity.pbLive.setProgress(playBoxActivity.progressLive);
                    if (playBoxActivity.progressLive == 99) {
                        playBoxActivity.findViewById(R.id.vw_live_tv).setVisibility(View.GONE);
                        playBoxActivity.findViewById(R.id.vw_live_epg).setVisibility(View.GONE);
                        playBoxActivity.findViewById(R.id.vw_catch_up).setVisibility(View.GONE);
                        playBoxActivity.findViewById(R.id.vw_multiple_screen).setVisibility(View.GONE);
                        playBoxActivity.pbLive.setVisibility(View.GONE);
                    }
                    playBoxActivity.handlerLive.postDelayed(this, 10);
                    return;
                }
                return;
            case 2:
                int i3 = playBoxActivity.progressLive;
                if (i3 < 100) {
                    playBoxActivity.progressLive = i3 + 1;
                    playBoxActivity.pbLive.setProgress(playBoxActivity.progressLive);
                    if (playBoxActivity.progressLive == 99) {
                        playBoxActivity.findViewById(R.id.vw_live_tv).setVisibility(View.GONE);
                        playBoxActivity.findViewById(R.id.vw_live_epg).setVisibility(View.GONE);
                        playBoxActivity.findViewById(R.id.vw_catch_up).setVisibility(View.GONE);
                        playBoxActivity.findViewById(R.id.vw_multiple_screen).setVisibility(View.GONE);
                        playBoxActivity.pbLive.setVisibility(View.GONE);
                    }
                    // The date is written before updateStatus so the isLoaded check follows the
                    // write; this happens on every step, not only at the end.
                    playBoxActivity.prefHelper.setDate("date_tv");
                    playBoxActivity.updateStatus(LayoutInflaterUtils.isDateSaved("date_tv", playBoxActivity.prefHelper), "date_tv", Boolean.FALSE);
                    playBoxActivity.handlerLive.postDelayed(this, 10);
                    return;
                }
                return;
            case 3:
                int i4 = playBoxActivity.progressSerials;
                if (i4 < 100) {
                    playBoxActivity.progressSerials = i4 + 1;
                    playBoxActivity.pbSerials.setProgress(playBoxActivity.progressSerials);
                    if (playBoxActivity.progressSerials == 99) {
                        playBoxActivity.findViewById(R.id.vw_serials).setVisibility(View.GONE);
                        playBoxActivity.pbSerials.setVisibility(View.GONE);
                    }
                    playBoxActivity.prefHelper.setDate("date_series");
                    playBoxActivity.updateStatus(LayoutInflaterUtils.isDateSaved("date_series", playBoxActivity.prefHelper), "date_series", Boolean.FALSE);
                    playBoxActivity.handlerSerials.postDelayed(this, 10);
                    return;
                }
                return;
            default:
                // The default branch covers kind 4 from PlayBoxLoadCallback. It only animates and
                // leaves the date to that callback, which stores it right after posting this task.
                int i5 = playBoxActivity.progressSerials;
                if (i5 < 100) {
                    playBoxActivity.progressSerials = i5 + 1;
                    playBoxActivity.pbSerials.setProgress(playBoxActivity.progressSerials);
                    if (playBoxActivity.progressSerials == 99) {
                        playBoxActivity.findViewById(R.id.vw_serials).setVisibility(View.GONE);
                        playBoxActivity.pbSerials.setVisibility(View.GONE);
                    }
                    playBoxActivity.handlerSerials.postDelayed(this, 10);
                    return;
                }
                return;
        }
    }
}
