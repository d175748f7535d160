/*
 * The OneUI home screen, the default theme. Its controls go to OneUiClickHandler: 0 radio, 1
 * account status, 2 notifications, 3 downloads, 4 profile, 5 logout, 6 settings, 7 to 9 live TV,
 * movies and series, 10 to 12 reload them, 13 back to the top, 14 the users list, 15 reload all
 * three, 16 history, 17 favourites, 18 EPG categories, 19 multiple screen, any other code catch
 * up; a long press on live, movies or series goes to OneUiLongClickHandler (0, 1, 2). A content
 * tile with no stored date loads its catalogue through CatalogLoadTask: live and series report to
 * OneUISeriesCallback (1, 0), movies to OneUIMoviesCallback (1); the tile is marked busy and its
 * overlay and bar show while it runs. The latest movies and series rows come from ContentListTask
 * (newest additions) into OneUIMoviesCallback (0) and OneUISeriesCallback (2). The clock is
 * UiTicker 3 on clockHandler; the counts (ActivityCountsTask kind 2) and the number of playlists
 * (PlaylistCountTask) are read on every resume, the account and this device's record once
 * (ConnectivityChecker, OneUiCallbacks). On start, a signed-in account is signed in again
 * (DnsRequest) to refresh the stored account through OneUIMoviesCallback (0).
 */
package lantevik.welmetro.activity.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import app.api.ConnectivityChecker;
import app.api.DeviceInfo;
import app.handlers.ActionRunnable;
import app.handlers2.ActivityCountsTask;
import app.handlers2.OneUIMoviesCallback;
import app.handlers2.OneUISeriesCallback;
import app.handlers2.OneUiCallbacks;
import app.handlers2.OneUiClickHandler;
import app.handlers2.OneUiLongClickHandler;
import app.handlers2.PlaylistCountTask;
import app.handlers2.UiTicker;
import app.session.SessionHolder;
import app.welmetro.loader.CatalogLoadTask;
import app.welmetro.loader.ContentListTask;

public class OneUIActivity extends HomeActivity {

    public static final int REQUEST_CODE = 0;
    public static final int INITIAL_VALUE = 0;

    /** One settings store, written as spHelper and read as preferenceHelper by the handlers. */
    public SessionHolder preferenceHelper;
    public TextView playlistCountView;
    public TextView timeView;
    public final Handler clockHandler = new Handler(Looper.getMainLooper());
    public RecyclerView rvLatestMovies;
    public RecyclerView rvLatestSeries;
    public int liveProgress;
    public int movieProgress;
    public int seriesProgress;
    /** Each tile, bar and handler under the names of the load callbacks and of the tickers. */
    public View liveView;
    public View moviesView;
    public View movieView;
    public View seriesView;
    public ProgressBar pbLive;
    public ProgressBar liveProgressBar;
    public ProgressBar pbMovies;
    public ProgressBar movieProgressBar;
    public ProgressBar pbSeries;
    public ProgressBar seriesProgressBar;
    public final Handler handlerLive = new Handler(Looper.getMainLooper());
    public final Handler liveHandler = handlerLive;
    public final Handler handlerMovies = new Handler(Looper.getMainLooper());
    public final Handler movieHandler = handlerMovies;
    public final Handler handlerSeries = new Handler(Looper.getMainLooper());
    public final Handler seriesHandler = handlerSeries;

    @Override
    public int M() {
        return R.layout.activity_one_ui;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        spHelper = preferenceHelper = new SessionHolder(this, 5);
        findCounts();
        playlistCountView = findViewById(R.id.tv_playlist_count);
        timeView = findViewById(R.id.tv_time);
        liveView = findViewById(R.id.select_live);
        moviesView = movieView = findViewById(R.id.select_movie);
        seriesView = findViewById(R.id.select_series);
        pbLive = liveProgressBar = findViewById(R.id.pb_live);
        pbMovies = movieProgressBar = findViewById(R.id.pb_movie);
        pbSeries = seriesProgressBar = findViewById(R.id.pb_series);
        rvLatestMovies = findViewById(R.id.rv_latest_movies);
        rvLatestMovies.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvLatestSeries = findViewById(R.id.rv_latest_series);
        rvLatestSeries.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        findViewById(R.id.select_radio).setOnClickListener(new OneUiClickHandler(this, 0));
        findViewById(R.id.iv_account_status).setOnClickListener(new OneUiClickHandler(this, 1));
        findViewById(R.id.iv_notifications).setOnClickListener(new OneUiClickHandler(this, 2));
        findViewById(R.id.iv_file_download).setOnClickListener(new OneUiClickHandler(this, 3));
        findViewById(R.id.iv_profile_re).setOnClickListener(new OneUiClickHandler(this, 4));
        findViewById(R.id.iv_logout).setOnClickListener(new OneUiClickHandler(this, 5));
        findViewById(R.id.iv_settings).setOnClickListener(new OneUiClickHandler(this, 6));
        liveView.setOnClickListener(new OneUiClickHandler(this, 7));
        movieView.setOnClickListener(new OneUiClickHandler(this, 8));
        seriesView.setOnClickListener(new OneUiClickHandler(this, 9));
        findViewById(R.id.reload_live).setOnClickListener(new OneUiClickHandler(this, 10));
        findViewById(R.id.reload_movie).setOnClickListener(new OneUiClickHandler(this, 11));
        findViewById(R.id.reload_series).setOnClickListener(new OneUiClickHandler(this, 12));
        findViewById(R.id.tv_back_to_top).setOnClickListener(new OneUiClickHandler(this, 13));
        findViewById(R.id.iv_users).setOnClickListener(new OneUiClickHandler(this, 14));
        findViewById(R.id.iv_reload_all).setOnClickListener(new OneUiClickHandler(this, 15));
        findViewById(R.id.iv_history).setOnClickListener(new OneUiClickHandler(this, 16));
        findViewById(R.id.iv_favourite).setOnClickListener(new OneUiClickHandler(this, 17));
        findViewById(R.id.select_epg).setOnClickListener(new OneUiClickHandler(this, 18));
        findViewById(R.id.select_multiple_screen).setOnClickListener(new OneUiClickHandler(this, 19));
        findViewById(R.id.select_catch_up).setOnClickListener(new OneUiClickHandler(this, 20));
        liveView.setOnLongClickListener(new OneUiLongClickHandler(this, 0));
        movieView.setOnLongClickListener(new OneUiLongClickHandler(this, 1));
        seriesView.setOnLongClickListener(new OneUiLongClickHandler(this, 2));

        showDates();
        loadLatestMovies();
        loadLatestSeries();
        clockHandler.post(new UiTicker(this, 3));
        ConnectivityChecker.observe(this, new OneUiCallbacks(this, 0));
        refreshAccount(new OneUIMoviesCallback(this, 0));
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 15), 600);
    }

    @Override
    public void onResume() {
        super.onResume();
        new ActivityCountsTask(this, 2).execute();
        new PlaylistCountTask(this).execute();
    }

    /** OneUI keeps its layout's own background. */
    @Override
    public void applyBackground() {
    }

    public boolean checkNetwork() {
        return isLiveLoaded();
    }

    public void loadLiveTv() {
        new CatalogLoadTask(this, 1, new OneUISeriesCallback(this, 1)).execute();
    }

    public void loadMovies() {
        new CatalogLoadTask(this, 2, new OneUIMoviesCallback(this, 1)).execute();
    }

    public void loadSeries() {
        new CatalogLoadTask(this, 3, new OneUISeriesCallback(this, 0)).execute();
    }

    public void loadLatestMovies() {
        new ContentListTask(this, "0", 3, new OneUIMoviesCallback(this, 0), false).execute();
    }

    public void loadLatestSeries() {
        new ContentListTask(this, "0", 3, new OneUISeriesCallback(this, 2), true).execute();
    }

    public void finishLoading() {
        finishLoading(this);
    }

    /** A tile whose section is loading takes no taps until the load ends. */
    public static void markBusy(View tile) {
        tile.setEnabled(false);
    }

    public static void markIdle(View tile) {
        tile.setEnabled(true);
    }

    public static void enableView(View tile) {
        markIdle(tile);
    }

    public void setDataStatus(boolean saved, String dateKey, boolean failed) {
        updateDateInfo(saved, dateKey, failed);
    }

    /** The account's plan: paid, trial or none, or a dash while no record is known. */
    public void bindAccountInfo(DeviceInfo info) {
        ((TextView) findViewById(R.id.tv_account_info)).setText(info == null ? R.string.gg_account_placeholder
                : info.isPremium() ? R.string.gg_account_plan_paid
                : info.isTrialEntitlement() ? R.string.gg_account_plan_trial : R.string.gg_account_plan_none);
    }

    /** This device's MAC address as the backend knows it. */
    public void displayDevice(DeviceInfo info) {
        ((TextView) findViewById(R.id.tv_device_info)).setText(info == null || info.mac == null
                ? getString(R.string.gg_account_placeholder) : info.mac);
    }

    // DispatchTask steps the same counters, bars and handlers as first (live), second (movies)
    // and third (series).
    public int getFirstProgress() { return liveProgress; }
    public void setFirstProgress(int value) { liveProgress = value; }
    public ProgressBar getFirstProgressBar() { return pbLive; }
    public Handler getFirstHandler() { return handlerLive; }
    public int getSecondProgress() { return movieProgress; }
    public void setSecondProgress(int value) { movieProgress = value; }
    public ProgressBar getSecondProgressBar() { return pbMovies; }
    public Handler getSecondHandler() { return handlerMovies; }
    public int getThirdProgress() { return seriesProgress; }
    public void setThirdProgress(int value) { seriesProgress = value; }
    public ProgressBar getThirdProgressBar() { return pbSeries; }
    public Handler getThirdHandler() { return handlerSeries; }
}
