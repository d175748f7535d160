/*
 * The Christmas home screen. Its tiles go to ChristmasClickListener (0 series, 1 EPG categories,
 * 2 multiple screen, 3 notifications, 4 to 6 reload live, movies and series, 7 catch up, 8 radio,
 * 9 downloads, 10 profile, 11 logout, 12 settings, 13 live TV, any other code movies) and a long
 * press on live, movies or series to ChristmasLongClickListener (0, 1, 2). A content tile with no
 * stored date loads its catalogue through CatalogLoadTask: live and series report to
 * ChristmasLoadListener (0, 1), movies to ChristmasMoviesCallback (1); the overlay and bar of the
 * tile show while it runs. On start, a signed-in account is signed in again (DnsRequest) to
 * refresh the stored account through ChristmasMoviesCallback (0). ChristmasDelayedTask refreshes
 * the dates and counts on every resume (0) and closes a leftover dialog after start (1).
 */
package lantevik.welmetro.activity.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import com.homeplayer.pro.R;

import app.handlers2.ActivityCountsTask;
import app.handlers2.ChristmasClickListener;
import app.handlers2.ChristmasDelayedTask;
import app.handlers2.ChristmasLoadListener;
import app.handlers2.ChristmasLongClickListener;
import app.handlers2.ChristmasMoviesCallback;
import app.session.SessionHolder;
import app.welmetro.loader.CatalogLoadTask;

public class ChristmasActivity extends HomeActivity {

    public static final int REQUEST_CODE = 0;
    public static final int initMarker = 0;

    /** One settings store under the three names the handlers use. */
    public SessionHolder sharedPref;
    public SessionHolder preferenceHelper;
    public int liveProgress;
    public int movieProgress;
    public int seriesProgress;
    public ProgressBar liveProgressBar;
    public ProgressBar seriesProgressBar;
    /** The movie bar and handler, under the names of the ticker and of the movie callback. */
    public ProgressBar movieProgressBar;
    public ProgressBar pbMovies;
    public final Handler liveHandler = new Handler(Looper.getMainLooper());
    public final Handler seriesHandler = new Handler(Looper.getMainLooper());
    public final Handler movieHandler = new Handler(Looper.getMainLooper());
    public final Handler handlerMovies = movieHandler;

    @Override
    public int M() {
        return R.layout.activity_christmas;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedPref = preferenceHelper = spHelper = new SessionHolder(this, 5);
        findCounts();
        liveProgressBar = findViewById(R.id.pb_live);
        movieProgressBar = pbMovies = findViewById(R.id.pb_movie);
        seriesProgressBar = findViewById(R.id.pb_series);

        findViewById(R.id.select_series).setOnClickListener(new ChristmasClickListener(this, 0));
        findViewById(R.id.select_epg).setOnClickListener(new ChristmasClickListener(this, 1));
        findViewById(R.id.select_multiple_screen).setOnClickListener(new ChristmasClickListener(this, 2));
        findViewById(R.id.iv_notifications).setOnClickListener(new ChristmasClickListener(this, 3));
        findViewById(R.id.reload_live).setOnClickListener(new ChristmasClickListener(this, 4));
        findViewById(R.id.reload_movie).setOnClickListener(new ChristmasClickListener(this, 5));
        findViewById(R.id.reload_series).setOnClickListener(new ChristmasClickListener(this, 6));
        findViewById(R.id.select_catch_up).setOnClickListener(new ChristmasClickListener(this, 7));
        findViewById(R.id.select_radio).setOnClickListener(new ChristmasClickListener(this, 8));
        findViewById(R.id.iv_file_download).setOnClickListener(new ChristmasClickListener(this, 9));
        findViewById(R.id.iv_profile_re).setOnClickListener(new ChristmasClickListener(this, 10));
        findViewById(R.id.iv_logout).setOnClickListener(new ChristmasClickListener(this, 11));
        findViewById(R.id.iv_settings).setOnClickListener(new ChristmasClickListener(this, 12));
        findViewById(R.id.select_live).setOnClickListener(new ChristmasClickListener(this, 13));
        findViewById(R.id.select_movie).setOnClickListener(new ChristmasClickListener(this, 14));
        findViewById(R.id.select_live).setOnLongClickListener(new ChristmasLongClickListener(this, 0));
        findViewById(R.id.select_movie).setOnLongClickListener(new ChristmasLongClickListener(this, 1));
        findViewById(R.id.select_series).setOnLongClickListener(new ChristmasLongClickListener(this, 2));

        refreshAccount(new ChristmasMoviesCallback(this, 0));
        new Handler(Looper.getMainLooper()).postDelayed(new ChristmasDelayedTask(this, 1), 600);
    }

    @Override
    public void onResume() {
        super.onResume();
        new Handler(Looper.getMainLooper()).post(new ChristmasDelayedTask(this, 0));
    }

    /** Shows the stored dates of the three sections and the counts again. */
    public void refreshUi() {
        showDates();
        new ActivityCountsTask(this, 0).execute();
    }

    public void loadLiveTv() {
        new CatalogLoadTask(this, 1, new ChristmasLoadListener(this, 0)).execute();
    }

    public void loadMovies() {
        new CatalogLoadTask(this, 2, new ChristmasMoviesCallback(this, 1)).execute();
    }

    public void loadSeries() {
        new CatalogLoadTask(this, 3, new ChristmasLoadListener(this, 1)).execute();
    }

    public void loadLiveData() {
        loadLiveTv();
    }

    public void loadMovieData() {
        loadMovies();
    }

    public void loadSeriesData() {
        loadSeries();
    }

    public static void showLoading(ChristmasActivity activity) {
        beginLoading(activity);
    }

    public static void hideLoading(ChristmasActivity activity) {
        finishLoading(activity);
    }

    public void updateDateState(boolean saved, String dateKey, Boolean failed) {
        updateDateInfo(saved, dateKey, failed);
    }
}
