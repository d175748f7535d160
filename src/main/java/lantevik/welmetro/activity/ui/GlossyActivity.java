/*
 * The Glossy home screen. Its tiles go to GlossyClickListener (0 series, 1 EPG categories, 2
 * multiple screen, 3 to 5 reload live, movies and series, 6 notifications, 7 catch up, 8 radio,
 * 9 downloads, 10 logout, 11 profile, 12 settings, 13 live TV, any other code movies) and a long
 * press on live, movies or series to GlossyLongClickListener (0, 1, 2). A content tile with no
 * stored date loads its catalogue through CatalogLoadTask: live and series report to
 * DateUpdateCallback (0, 1), movies to GlossyLoadCallback (1); the overlay and bar of the tile
 * show while it runs. On start, a signed-in account is signed in again (DnsRequest) to refresh
 * the stored account through GlossyLoadCallback (0).
 */
package lantevik.welmetro.activity.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import com.homeplayer.pro.R;

import app.handlers.ActionRunnable;
import app.handlers2.DateUpdateCallback;
import app.handlers2.GlossyClickListener;
import app.handlers2.GlossyLoadCallback;
import app.handlers2.GlossyLongClickListener;
import app.session.SessionHolder;
import app.welmetro.loader.CatalogLoadTask;

public class GlossyActivity extends HomeActivity {

    public static final int initFlag = 0;

    /** One settings store, read as spHelper and written as prefHelper by the handlers. */
    public SessionHolder prefHelper;
    public int progressLive;
    public int progressMovie;
    public int progressSerials;
    public ProgressBar pbLive;
    public ProgressBar pbMovie;
    public ProgressBar pbSerials;
    public final Handler handlerLive = new Handler(Looper.getMainLooper());
    public final Handler handlerMovie = new Handler(Looper.getMainLooper());
    public final Handler handlerSerials = new Handler(Looper.getMainLooper());

    @Override
    public int M() {
        return R.layout.activity_play_box;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        spHelper = prefHelper = new SessionHolder(this, 5);
        pbLive = findViewById(R.id.pb_live);
        pbMovie = findViewById(R.id.pb_movie);
        pbSerials = findViewById(R.id.pb_series);

        findViewById(R.id.select_series).setOnClickListener(new GlossyClickListener(this, 0));
        findViewById(R.id.select_epg).setOnClickListener(new GlossyClickListener(this, 1));
        findViewById(R.id.select_multiple_screen).setOnClickListener(new GlossyClickListener(this, 2));
        findViewById(R.id.reload_live).setOnClickListener(new GlossyClickListener(this, 3));
        findViewById(R.id.reload_movie).setOnClickListener(new GlossyClickListener(this, 4));
        findViewById(R.id.reload_series).setOnClickListener(new GlossyClickListener(this, 5));
        findViewById(R.id.iv_notifications).setOnClickListener(new GlossyClickListener(this, 6));
        findViewById(R.id.select_catch_up).setOnClickListener(new GlossyClickListener(this, 7));
        findViewById(R.id.select_radio).setOnClickListener(new GlossyClickListener(this, 8));
        findViewById(R.id.iv_file_download).setOnClickListener(new GlossyClickListener(this, 9));
        findViewById(R.id.iv_logout).setOnClickListener(new GlossyClickListener(this, 10));
        findViewById(R.id.iv_profile_re).setOnClickListener(new GlossyClickListener(this, 11));
        findViewById(R.id.iv_settings).setOnClickListener(new GlossyClickListener(this, 12));
        findViewById(R.id.select_live).setOnClickListener(new GlossyClickListener(this, 13));
        findViewById(R.id.select_movie).setOnClickListener(new GlossyClickListener(this, 14));
        findViewById(R.id.select_live).setOnLongClickListener(new GlossyLongClickListener(this, 0));
        findViewById(R.id.select_movie).setOnLongClickListener(new GlossyLongClickListener(this, 1));
        findViewById(R.id.select_series).setOnLongClickListener(new GlossyLongClickListener(this, 2));

        showDates();
        refreshAccount(new GlossyLoadCallback(this, 0));
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 13), 600);
    }

    public boolean checkLiveData() {
        return isLiveLoaded();
    }

    public void loadLiveData() {
        new CatalogLoadTask(this, 1, new DateUpdateCallback(this, 0)).execute();
    }

    public void loadMovieData() {
        new CatalogLoadTask(this, 2, new GlossyLoadCallback(this, 1)).execute();
    }

    public void loadSeriesData() {
        new CatalogLoadTask(this, 3, new DateUpdateCallback(this, 1)).execute();
    }

    public static void onLoadStart(GlossyActivity activity) {
        beginLoading(activity);
    }

    public static void onLoadEnd(GlossyActivity activity) {
        finishLoading(activity);
    }

    public void updateStatus(boolean saved, String dateKey, Boolean failed) {
        updateDateInfo(saved, dateKey, failed);
    }
}
