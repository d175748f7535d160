/*
 * Animates one of GlossyActivity's progress bars by reposting itself. Each run adds 1 to the
 * activity's counter for its group, shows it on the bar and schedules the same instance again 10
 * ms later on that group's handler, until the counter reaches 100. Kinds 0 and 1 drive the live
 * group, 2 and 3 the series group, and any other kind the movie group. Kinds 1 and 2 also store
 * the group's date and refresh its status on every step. The counter is shared with the callbacks
 * that start and finish a load.
 */
package app.handlers2;

import android.view.View;

import com.homeplayer.pro.R;

import app.utils.LayoutInflaterUtils;
import lantevik.welmetro.activity.ui.GlossyActivity;

public final class ProgressTicker implements Runnable {

    /**
     * Chooses the group and whether dates are written. It is fixed at construction, so every
     * repost of this instance repeats the same branch.
     */
    public final int kind;
    public final GlossyActivity activity;

    public ProgressTicker(GlossyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        GlossyActivity glossyActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The counter is read from the activity on each run, so a callback can reset or
                // set it between runs. For example, starting from 0, the 99th run sets 99 and
                // hides the views, the 100th sets 100 and reposts once more, and the 101st run
                // sees 100 and stops, about 1 s in all.
                int i = glossyActivity.progressLive;
                if (i < 100) {
                    glossyActivity.progressLive = i + 1;
                    glossyActivity.pbLive.setProgress(glossyActivity.progressLive);
                    // The views are hidden at 99 rather than 100; the bar still receives 100 on
                    // the next step while hidden.
                    if (glossyActivity.progressLive == 99) {
                        glossyActivity.findViewById(R.id.vw_live_tv).setVisibility(View.GONE);
                        glossyActivity.findViewById(R.id.vw_live_epg).setVisibility(View.GONE);
                        glossyActivity.findViewById(R.id.vw_catch_up).setVisibility(View.GONE);
                        glossyActivity.findViewById(R.id.vw_multiple_screen).setVisibility(View.GONE);
                        glossyActivity.pbLive.setVisibility(View.GONE);
                    }
                    // Reposting this same instance keeps the loop going. A run that finds the
                    // counter at 100 or more changes nothing and does not repost, which ends the
                    // loop.
                    glossyActivity.handlerLive.postDelayed(this, 10);
                    return;
                }
                return;
            case 1:
                int i2 = glossyActivity.progressLive;
                if (i2 < 100) {
                    glossyActivity.progressLive = i2 + 1;
                    glossyActivity.pbLive.setProgress(glossyActivity.progressLive);
                    if (glossyActivity.progressLive == 99) {
                        glossyActivity.findViewById(R.id.vw_live_tv).setVisibility(View.GONE);
                        glossyActivity.findViewById(R.id.vw_live_epg).setVisibility(View.GONE);
                        glossyActivity.findViewById(R.id.vw_catch_up).setVisibility(View.GONE);
                        glossyActivity.findViewById(R.id.vw_multiple_screen).setVisibility(View.GONE);
                        glossyActivity.pbLive.setVisibility(View.GONE);
                    }
                    // Each step here writes the date before calling updateStatus, so the isLoaded
                    // check always follows a write.
                    glossyActivity.prefHelper.setDate("date_tv");
                    glossyActivity.updateStatus(LayoutInflaterUtils.isDateSaved("date_tv", glossyActivity.prefHelper), "date_tv", Boolean.FALSE);
                    glossyActivity.handlerLive.postDelayed(this, 10);
                    return;
                }
                return;
            case 2:
                int i3 = glossyActivity.progressSerials;
                if (i3 < 100) {
                    glossyActivity.progressSerials = i3 + 1;
                    glossyActivity.pbSerials.setProgress(glossyActivity.progressSerials);
                    if (glossyActivity.progressSerials == 99) {
                        glossyActivity.findViewById(R.id.vw_serials).setVisibility(View.GONE);
                        glossyActivity.pbSerials.setVisibility(View.GONE);
                    }
                    glossyActivity.prefHelper.setDate("date_series");
                    glossyActivity.updateStatus(LayoutInflaterUtils.isDateSaved("date_series", glossyActivity.prefHelper), "date_series", Boolean.FALSE);
                    glossyActivity.handlerSerials.postDelayed(this, 10);
                    return;
                }
                return;
            case 3:
                int i4 = glossyActivity.progressSerials;
                if (i4 < 100) {
                    glossyActivity.progressSerials = i4 + 1;
                    glossyActivity.pbSerials.setProgress(glossyActivity.progressSerials);
                    if (glossyActivity.progressSerials == 99) {
                        glossyActivity.findViewById(R.id.vw_serials).setVisibility(View.GONE);
                        glossyActivity.pbSerials.setVisibility(View.GONE);
                    }
                    glossyActivity.handlerSerials.postDelayed(this, 10);
                    return;
                }
                return;
            default:
                // Any kind above 3 lands here, such as the kind 4 that GlossyLoadCallback posts
                // after a movie load.
                int i5 = glossyActivity.progressMovie;
                if (i5 < 100) {
                    glossyActivity.progressMovie = i5 + 1;
                    glossyActivity.pbMovie.setProgress(glossyActivity.progressMovie);
                    if (glossyActivity.progressMovie == 99) {
                        glossyActivity.findViewById(R.id.vw_movie).setVisibility(View.GONE);
                        glossyActivity.pbMovie.setVisibility(View.GONE);
                    }
                    glossyActivity.handlerMovie.postDelayed(this, 10);
                    return;
                }
                return;
        }
    }
}
