/*
 * The Sports home screen; MovieUiActivity and BlackPantherActivity are built on it. A tap on live
 * TV, movies or series opens that section once its catalogue is stored, and otherwise loads it
 * through CatalogLoadTask: live reports to SportsLoginCallback (0), movies and series to
 * SportsDataCallback (0, 2), each showing the tile's overlay and bar while it runs. The EPG
 * categories, catch up, multiple screen and radio open once live TV is stored. The poster is the
 * newest movie (ContentListTask into SportsDataCallback 1). On start, a signed-in account is
 * signed in again (DnsRequest) to refresh the stored account through SportsLoginCallback (1). The
 * counts come from ActivityCountsTask kind 5 on every resume; back asks before leaving the app
 * (BackPressCallback 0).
 */
package lantevik.welmetro.activity.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import com.homeplayer.pro.R;

import app.handlers.ActionRunnable;
import app.handlers2.ActivityCountsTask;
import app.handlers2.BackPressCallback;
import app.handlers2.SportsDataCallback;
import app.handlers2.SportsLoginCallback;
import app.session.SessionHolder;
import app.welmetro.loader.CatalogLoadTask;
import app.welmetro.loader.ContentListTask;
import lantevik.welmetro.activity.CatchUpActivity;
import lantevik.welmetro.activity.CategoriesActivity;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.MultipleScreenActivity;
import lantevik.welmetro.activity.ProfileActivity;
import lantevik.welmetro.activity.RadioActivity;
import lantevik.welmetro.activity.SeriesActivity;
import lantevik.welmetro.activity.SettingActivity;

public class SportsActivity extends HomeActivity {

    /** The settings store, as spHelper to the shared home code. */
    public SessionHolder sharedPref;
    public int progressStatusLive;
    public int progressStatusMovie;
    public int progressStatusSeries;
    public ProgressBar progressLive;
    public ProgressBar progressMovie;
    public ProgressBar progressSeries;
    public final Handler handlerLive = new Handler(Looper.getMainLooper());
    public final Handler handlerMovie = new Handler(Looper.getMainLooper());
    public final Handler handlerSeries = new Handler(Looper.getMainLooper());

    @Override
    public int M() {
        return R.layout.activity_sports;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 0));

        sharedPref = spHelper = new SessionHolder(this, 5);
        findCounts();
        progressLive = findViewById(R.id.pb_live);
        progressMovie = findViewById(R.id.pb_movie);
        progressSeries = findViewById(R.id.pb_series);

        findViewById(R.id.select_live).setOnClickListener(v -> openSection("date_tv", LiveTvActivity.class, this::loadLive));
        findViewById(R.id.select_movie).setOnClickListener(v -> openSection("date_movies", MovieActivity.class, this::loadMovies));
        findViewById(R.id.select_series).setOnClickListener(v -> openSection("date_series", SeriesActivity.class, this::loadSeries));
        findViewById(R.id.select_epg).setOnClickListener(v -> openLiveScreen(CategoriesActivity.class));
        findViewById(R.id.select_catch_up).setOnClickListener(v -> openLiveScreen(CatchUpActivity.class));
        findViewById(R.id.select_multiple_screen).setOnClickListener(v -> openLiveScreen(MultipleScreenActivity.class));
        findViewById(R.id.select_radio).setOnClickListener(v -> openLiveScreen(RadioActivity.class));
        findViewById(R.id.iv_profile_re).setOnClickListener(v -> startActivity(new Intent(this, ProfileActivity.class)));
        findViewById(R.id.iv_settings).setOnClickListener(v -> startActivity(new Intent(this, SettingActivity.class)));

        showDates();
        loadPoster();
        refreshLogin();
        closeLeftoverDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        new ActivityCountsTask(this, 5).execute();
    }

    /**
     * Opens the section's screen (live TV and movies as the online page) once its catalogue is
     * stored, or loads the catalogue.
     */
    public void openSection(String dateKey, Class<?> screen, Runnable load) {
        if (sharedPref.getCurrentDate(dateKey).isEmpty()) {
            load.run();
            return;
        }
        Intent intent = new Intent(this, screen);
        if (screen != SeriesActivity.class) {
            intent.putExtra("pageType", "online");
        }
        startActivity(intent);
    }

    /** Screens that need the live catalogue open only once it is stored. */
    public void openLiveScreen(Class<?> screen) {
        if (isLiveLoaded()) {
            startActivity(new Intent(this, screen));
        }
    }

    public void loadPoster() {
        new ContentListTask(this, "0", 3, new SportsDataCallback(this, 1), false).execute();
    }

    public void refreshLogin() {
        refreshAccount(new SportsLoginCallback(this, 1));
    }

    public void closeLeftoverDialog() {
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 18), 600);
    }

    public void loadLive() {
        new CatalogLoadTask(this, 1, new SportsLoginCallback(this, 0)).execute();
    }

    public void loadMovies() {
        new CatalogLoadTask(this, 2, new SportsDataCallback(this, 0)).execute();
    }

    public void loadSeries() {
        new CatalogLoadTask(this, 3, new SportsDataCallback(this, 2)).execute();
    }

    public static void startLoading(SportsActivity activity) {
        beginLoading(activity);
    }

    public void updateLoadState(boolean saved, String dateKey, boolean failed) {
        updateDateInfo(saved, dateKey, failed);
    }

    // DispatchTask steps the same counters, bars and handlers as first (live), second (movies)
    // and third (series).
    public int getFirstProgress() { return progressStatusLive; }
    public void setFirstProgress(int value) { progressStatusLive = value; }
    public ProgressBar getFirstProgressBar() { return progressLive; }
    public Handler getFirstHandler() { return handlerLive; }
    public int getSecondProgress() { return progressStatusMovie; }
    public void setSecondProgress(int value) { progressStatusMovie = value; }
    public ProgressBar getSecondProgressBar() { return progressMovie; }
    public Handler getSecondHandler() { return handlerMovie; }
    public int getThirdProgress() { return progressStatusSeries; }
    public void setThirdProgress(int value) { progressStatusSeries = value; }
    public ProgressBar getThirdProgressBar() { return progressSeries; }
    public Handler getThirdHandler() { return handlerSeries; }
}
