/*
 * Drives the live and series load screens on PlayBoxActivity the same way DateUpdateCallback does
 * for GlossyActivity: kind 0 is live and any other kind is series. onStart shows the group's views
 * and bar, resets the shared counter and posts a DispatchTask after 20 ms. Unless the activity is
 * finishing, onToggleResult stores or clears the group's date, refreshes its status, and either animates
 * the bar to 100 with PlayBoxProgressTicker or hides it. Status "1" is success, "3" shows the
 * supplied message, and any other value shows the generic not-connected text.
 */
package app.handlers2;

import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import com.homeplayer.pro.R;

import app.callback.DataCallback;
import app.utils.LayoutInflaterUtils;
import lantevik.welmetro.activity.ui.PlayBoxActivity;

public final class PlayBoxLoadCallback implements DataCallback {

    /**
     * The kind chooses both the views touched and the DispatchTask code: 5 for live, 6 for series.
     */
    public final int kind;
    public final PlayBoxActivity activity;

    public PlayBoxLoadCallback(PlayBoxActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        PlayBoxActivity playBoxActivity = this.activity;
        switch (this.kind) {
            case 0:
                PlayBoxActivity.onLoadStart(playBoxActivity);
                playBoxActivity.findViewById(R.id.vw_live_tv).setVisibility(View.VISIBLE);
                playBoxActivity.findViewById(R.id.vw_live_epg).setVisibility(View.VISIBLE);
                playBoxActivity.findViewById(R.id.vw_catch_up).setVisibility(View.VISIBLE);
                playBoxActivity.findViewById(R.id.vw_multiple_screen).setVisibility(View.VISIBLE);
                playBoxActivity.pbLive.setVisibility(View.VISIBLE);
                // The counter is reset before the first post so that the task and the later
                // PlayBoxProgressTicker share a fresh value; both read it from the activity, not
                // from this callback.
                playBoxActivity.progressLive = 0;
                playBoxActivity.pbLive.setProgress(0);
                // Gives DispatchTask this callback and 5 and runs it on handlerLive after 20 ms;
                // the same handler later runs the ticker.
                playBoxActivity.handlerLive.postDelayed(new DispatchTask(this, 5), 20);
                return;
            default:
                PlayBoxActivity.onLoadStart(playBoxActivity);
                playBoxActivity.findViewById(R.id.vw_serials).setVisibility(View.VISIBLE);
                playBoxActivity.pbSerials.setVisibility(View.VISIBLE);
                playBoxActivity.progressSerials = 0;
                playBoxActivity.pbSerials.setProgress(0);
                playBoxActivity.handlerSerials.postDelayed(new DispatchTask(this, 6), 20);
                return;
        }
    }

    @Override
    public final void onToggleResult(String status, String message) {
        PlayBoxActivity playBoxActivity = this.activity;
        switch (this.kind) {
            case 0:
                // A finishing activity is left alone, so a late result updates neither its views
                // nor its stored date.
                if (!playBoxActivity.isFinishing()) {
                    int i = PlayBoxActivity.FLAG;
                    playBoxActivity.onLoadEnd();
                    if (status.equals("1")) {
                        // The bar is set to the current counter before the ticker resumes from it.
                        // For example, at 55 the ticker needs 45 more runs of 10 ms and hides the
                        // live views on the run that sets 99.
                        playBoxActivity.pbLive.setProgress(playBoxActivity.progressLive);
                        // Kind 1 only animates, so the date is written once on the next line
                        // rather than on every step, as kind 2 would do.
                        playBoxActivity.handlerLive.postDelayed(new PlayBoxProgressTicker(playBoxActivity, 1), 10);
                        playBoxActivity.prefHelper.setDate("date_tv");
                        playBoxActivity.updateStatus(LayoutInflaterUtils.isDateSaved("date_tv", playBoxActivity.prefHelper), "date_tv", Boolean.FALSE);
                        Toast.makeText(playBoxActivity, playBoxActivity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // The date is cleared before updateStatus, so its isLoaded check runs on
                        // the removed entry. The bar is hidden instead of being run to 100.
                        playBoxActivity.prefHelper.removeDate("date_tv");
                        playBoxActivity.updateStatus(LayoutInflaterUtils.isDateSaved("date_tv", playBoxActivity.prefHelper), "date_tv", Boolean.TRUE);
                        playBoxActivity.pbLive.setVisibility(View.GONE);
                        if (status.equals("3")) {
                            Toasty.makeText(playBoxActivity, Boolean.TRUE, message, Toast.LENGTH_SHORT);
                            return;
                        } else {
                            Toast.makeText(playBoxActivity, playBoxActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                return;
            default:
                if (!playBoxActivity.isFinishing()) {
                    int i2 = PlayBoxActivity.FLAG;
                    playBoxActivity.onLoadEnd();
                    if (status.equals("1")) {
                        // PlayBoxProgressTicker kind 4 falls into its default series branch, which
                        // animates without writing dates. The counter is not pushed to the bar
                        // first, but the first run sets it.
                        playBoxActivity.handlerSerials.postDelayed(new PlayBoxProgressTicker(playBoxActivity, 4), 10);
                        playBoxActivity.prefHelper.setDate("date_series");
                        playBoxActivity.updateStatus(LayoutInflaterUtils.isDateSaved("date_series", playBoxActivity.prefHelper), "date_series", Boolean.FALSE);
                        Toast.makeText(playBoxActivity, playBoxActivity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        playBoxActivity.prefHelper.removeDate("date_series");
                        playBoxActivity.updateStatus(LayoutInflaterUtils.isDateSaved("date_series", playBoxActivity.prefHelper), "date_series", Boolean.TRUE);
                        playBoxActivity.pbSerials.setVisibility(View.GONE);
                        if (status.equals("3")) {
                            Toasty.makeText(playBoxActivity, Boolean.TRUE, message, Toast.LENGTH_SHORT);
                            return;
                        } else {
                            Toast.makeText(playBoxActivity, playBoxActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                return;
        }
    }
}
