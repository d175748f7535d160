/*
 * The VUI home screen. Its tiles go to VuiClickHandler (0 series, 1 EPG categories, 2 multiple
 * screen, 3 to 5 reload live, movies and series, 6 notifications, 7 catch up, 8 radio, 9
 * downloads, 10 logout, 11 profile, 12 settings, 13 live TV, any other code movies) and a long
 * press on live, movies or series to VuiLongClickHandler (0, 1, 2). A content tile with no stored
 * date loads its catalogue through CatalogLoadTask: live and series report to VUIToggleCallback
 * (0, 1), movies to VibeLoadCallback (1); the overlay and bar of the tile show while it runs. On
 * start, a signed-in account is signed in again (DnsRequest) to refresh the stored account
 * through VibeLoadCallback (0). The counts come from ActivityCountsTask on every resume; back
 * asks before leaving the app (BackPressCallback 1).
 */
package lantevik.welmetro.activity.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import com.homeplayer.pro.R;

import app.handlers.ActionRunnable;
import app.handlers2.ActivityCountsTask;
import app.handlers2.BackPressCallback;
import app.handlers2.VUIToggleCallback;
import app.handlers2.VibeLoadCallback;
import app.handlers2.VuiClickHandler;
import app.handlers2.VuiLongClickHandler;
import app.session.SessionHolder;
import app.welmetro.loader.CatalogLoadTask;

public class VUIActivity extends HomeActivity {

    public static final int REQUEST_CODE = 0;

    /** One settings store, written as spHelper and read as preferenceHelper by the handlers. */
    public SessionHolder preferenceHelper;
    public int liveProgress;
    public int moviesProgress;
    public int seriesProgress;
    public ProgressBar pbLive;
    public ProgressBar pbSeries;
    /** The movie bar and handler, under the names of the ticker and of the movie callback. */
    public ProgressBar pbMovies;
    public ProgressBar movieProgressBar;
    public final Handler handlerLive = new Handler(Looper.getMainLooper());
    public final Handler handlerSeries = new Handler(Looper.getMainLooper());
    public final Handler handlerMovies = new Handler(Looper.getMainLooper());
    public final Handler movieHandler = handlerMovies;

    @Override
    public int M() {
        return R.layout.activity_play_box;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 1));

        spHelper = preferenceHelper = new SessionHolder(this, 5);
        findCounts();
        pbLive = findViewById(R.id.pb_live);
        pbMovies = movieProgressBar = findViewById(R.id.pb_movie);
        pbSeries = findViewById(R.id.pb_series);

        findViewById(R.id.select_series).setOnClickListener(new VuiClickHandler(this, 0));
        findViewById(R.id.select_epg).setOnClickListener(new VuiClickHandler(this, 1));
        findViewById(R.id.select_multiple_screen).setOnClickListener(new VuiClickHandler(this, 2));
        findViewById(R.id.reload_live).setOnClickListener(new VuiClickHandler(this, 3));
        findViewById(R.id.reload_movie).setOnClickListener(new VuiClickHandler(this, 4));
        findViewById(R.id.reload_series).setOnClickListener(new VuiClickHandler(this, 5));
        findViewById(R.id.iv_notifications).setOnClickListener(new VuiClickHandler(this, 6));
        findViewById(R.id.select_catch_up).setOnClickListener(new VuiClickHandler(this, 7));
        findViewById(R.id.select_radio).setOnClickListener(new VuiClickHandler(this, 8));
        findViewById(R.id.iv_file_download).setOnClickListener(new VuiClickHandler(this, 9));
        findViewById(R.id.iv_logout).setOnClickListener(new VuiClickHandler(this, 10));
        findViewById(R.id.iv_profile_re).setOnClickListener(new VuiClickHandler(this, 11));
        findViewById(R.id.iv_settings).setOnClickListener(new VuiClickHandler(this, 12));
        findViewById(R.id.select_live).setOnClickListener(new VuiClickHandler(this, 13));
        findViewById(R.id.select_movie).setOnClickListener(new VuiClickHandler(this, 14));
        findViewById(R.id.select_live).setOnLongClickListener(new VuiLongClickHandler(this, 0));
        findViewById(R.id.select_movie).setOnLongClickListener(new VuiLongClickHandler(this, 1));
        findViewById(R.id.select_series).setOnLongClickListener(new VuiLongClickHandler(this, 2));

        showDates();
        refreshAccount(new VibeLoadCallback(this, 0));
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 19), 600);
    }

    @Override
    public void onResume() {
        super.onResume();
        new ActivityCountsTask(this, 6).execute();
    }

    public boolean checkNetwork() {
        return isLiveLoaded();
    }

    public void loadLiveTv() {
        new CatalogLoadTask(this, 1, new VUIToggleCallback(this, 0)).execute();
    }

    public void loadMovies() {
        new CatalogLoadTask(this, 2, new VibeLoadCallback(this, 1)).execute();
    }

    public void loadSeries() {
        new CatalogLoadTask(this, 3, new VUIToggleCallback(this, 1)).execute();
    }

    public static void onLoadStarted(VUIActivity activity) {
        beginLoading(activity);
    }

    public static void onLoadFinished(VUIActivity activity) {
        finishLoading(activity);
    }

    public void setDataStatus(boolean saved, String dateKey, boolean failed) {
        updateDateInfo(saved, dateKey, failed);
    }

    // DispatchTask steps the same counters, bars and handlers as first (live), second (movies)
    // and third (series).
    public int getFirstProgress() { return liveProgress; }
    public void setFirstProgress(int value) { liveProgress = value; }
    public ProgressBar getFirstProgressBar() { return pbLive; }
    public Handler getFirstHandler() { return handlerLive; }
    public int getSecondProgress() { return moviesProgress; }
    public void setSecondProgress(int value) { moviesProgress = value; }
    public ProgressBar getSecondProgressBar() { return pbMovies; }
    public Handler getSecondHandler() { return handlerMovies; }
    public int getThirdProgress() { return seriesProgress; }
    public void setThirdProgress(int value) { seriesProgress = value; }
    public ProgressBar getThirdProgressBar() { return pbSeries; }
    public Handler getThirdHandler() { return handlerSeries; }
}
