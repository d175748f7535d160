/*
 * The first half of a home screen's load progress: started 20 ms after a load begins, each run
 * adds one to the section's counter, shows it on the section's bar and posts itself again 20 ms
 * later, until the counter reaches 50; the load's result then starts the ticker that fills the
 * bar to 100. kind picks the section and the callback held in target: 19 BlackPanther movies,
 * 20 and 21 Christmas live and series, 22 Christmas movies, 23 and 24 Glossy live and series,
 * 25 Glossy movies. Kinds 12 to 16 are the clocks of the live player (with its resolution
 * badge), Live TV (with the date), movies and series, redrawn every second.
 */
package app.tasks;

import android.content.Context;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.handlers2.BlackPantherLoginCallback;
import app.handlers2.ChristmasLoadListener;
import app.handlers2.ChristmasMoviesCallback;
import app.handlers2.DateUpdateCallback;
import app.handlers2.GlossyLoadCallback;
import lantevik.welmetro.activity.ExoPlayerLiveActivity;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.SeriesActivity;
import lantevik.welmetro.activity.ui.BlackPantherActivity;
import lantevik.welmetro.activity.ui.ChristmasActivity;
import lantevik.welmetro.activity.ui.GlossyActivity;

public class DelayedTask implements Runnable {

    /** The time in the user's 12- or 24-hour setting ("time_format", 24-hour by default). */
    public static void showClock(Context context, TextView clockView) {
        if (clockView == null) {
            return;
        }
        boolean is24Hour = context.getSharedPreferences("APPLICATION_ID_sp_lantevik", Context.MODE_PRIVATE)
                .getBoolean("time_format", true);
        clockView.setText(new SimpleDateFormat(is24Hour ? "HH:mm" : "hh:mm a", Locale.getDefault()).format(new Date()));
    }

    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12: {
                // The live player's tick: resolution badge and clock, every second while started.
                ExoPlayerLiveActivity a = (ExoPlayerLiveActivity) target;
                a.updateResolution();
                a.mainHandler.postDelayed(this, 1000);
                return;
            }
            case 13: {
                LiveTvActivity a = (LiveTvActivity) target;
                showClock(a, a.clockView);
                if (a.dateView != null) {
                    a.dateView.setText(new SimpleDateFormat("EEE, d MMM yyyy", Locale.getDefault()).format(new Date()));
                }
                a.clockHandler.postDelayed(this, 1000);
                return;
            }
            case 14: {
                MovieActivity a = (MovieActivity) target;
                showClock(a, a.clockView);
                a.clockHandler.postDelayed(this, 1000);
                return;
            }
            case 16: {
                SeriesActivity a = (SeriesActivity) target;
                showClock(a, a.clockView);
                a.clockHandler.postDelayed(this, 1000);
                return;
            }
            case 19: {
                BlackPantherActivity a = ((BlackPantherLoginCallback) target).activity;
                if (a.progressStatusMovie < 50) {
                    a.progressStatusMovie++;
                    a.progressMovie.setProgress(a.progressStatusMovie);
                    a.handlerMovie.postDelayed(this, 20);
                }
                return;
            }
            case 20: {
                ChristmasActivity a = ((ChristmasLoadListener) target).activity;
                if (a.liveProgress < 50) {
                    a.liveProgress++;
                    a.liveProgressBar.setProgress(a.liveProgress);
                    a.liveHandler.postDelayed(this, 20);
                }
                return;
            }
            case 21: {
                ChristmasActivity a = ((ChristmasLoadListener) target).activity;
                if (a.seriesProgress < 50) {
                    a.seriesProgress++;
                    a.seriesProgressBar.setProgress(a.seriesProgress);
                    a.seriesHandler.postDelayed(this, 20);
                }
                return;
            }
            case 22: {
                ChristmasActivity a = ((ChristmasMoviesCallback) target).activity;
                if (a.movieProgress < 50) {
                    a.movieProgress++;
                    a.movieProgressBar.setProgress(a.movieProgress);
                    a.movieHandler.postDelayed(this, 20);
                }
                return;
            }
            case 23: {
                GlossyActivity a = ((DateUpdateCallback) target).activity;
                if (a.progressLive < 50) {
                    a.progressLive++;
                    a.pbLive.setProgress(a.progressLive);
                    a.handlerLive.postDelayed(this, 20);
                }
                return;
            }
            case 24: {
                GlossyActivity a = ((DateUpdateCallback) target).activity;
                if (a.progressSerials < 50) {
                    a.progressSerials++;
                    a.pbSerials.setProgress(a.progressSerials);
                    a.handlerSerials.postDelayed(this, 20);
                }
                return;
            }
            default: {
                GlossyActivity a = ((GlossyLoadCallback) target).activity;
                if (a.progressMovie < 50) {
                    a.progressMovie++;
                    a.pbMovie.setProgress(a.progressMovie);
                    a.handlerMovie.postDelayed(this, 20);
                }
            }
        }
    }
}
