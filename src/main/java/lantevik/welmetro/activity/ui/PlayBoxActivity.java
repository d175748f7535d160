/*
 * The PlayBox home screen. Its tiles go to PlayBoxClickListener (0 movies, 1 series, 2 EPG
 * categories, 3 multiple screen, 4 to 6 reload live, movies and series, 7 notifications, 8 catch
 * up, 9 radio, 10 downloads, 11 profile, 12 logout, 13 settings, any other code live TV) and a
 * long press on live, movies or series to PlayBoxLongClickListener (0, 1, 2). A content tile with
 * no stored date loads its catalogue through CatalogLoadTask: live and series report to
 * PlayBoxLoadCallback (0, 1), movies to RamadanLoadCallback; each shows the tile's overlay and
 * bar while it runs. The counts come from ActivityCountsTask kind 3 on every resume.
 * HalloweenActivity and RamadanActivity are built on this screen.
 */
package lantevik.welmetro.activity.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import com.homeplayer.pro.R;

import app.handlers.ActionRunnable;
import app.handlers2.ActivityCountsTask;
import app.handlers2.PlayBoxClickListener;
import app.handlers2.PlayBoxLoadCallback;
import app.handlers2.PlayBoxLongClickListener;
import app.handlers2.RamadanLoadCallback;
import app.session.SessionHolder;
import app.welmetro.loader.CatalogLoadTask;

public class PlayBoxActivity extends HomeActivity {

    public static final int FLAG = 0;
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
        findCounts();
        pbLive = findViewById(R.id.pb_live);
        pbMovie = findViewById(R.id.pb_movie);
        pbSerials = findViewById(R.id.pb_series);

        setupTiles();
        showDates();
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, emptyDialogKind()), 600);
    }

    @Override
    public void onResume() {
        super.onResume();
        new ActivityCountsTask(this, countsKind()).execute();
    }

    public void setupTiles() {
        findViewById(R.id.select_movie).setOnClickListener(new PlayBoxClickListener(this, 0));
        findViewById(R.id.select_series).setOnClickListener(new PlayBoxClickListener(this, 1));
        findViewById(R.id.select_epg).setOnClickListener(new PlayBoxClickListener(this, 2));
        findViewById(R.id.select_multiple_screen).setOnClickListener(new PlayBoxClickListener(this, 3));
        findViewById(R.id.reload_live).setOnClickListener(new PlayBoxClickListener(this, 4));
        findViewById(R.id.reload_movie).setOnClickListener(new PlayBoxClickListener(this, 5));
        findViewById(R.id.reload_series).setOnClickListener(new PlayBoxClickListener(this, 6));
        findViewById(R.id.iv_notifications).setOnClickListener(new PlayBoxClickListener(this, 7));
        findViewById(R.id.select_catch_up).setOnClickListener(new PlayBoxClickListener(this, 8));
        findViewById(R.id.select_radio).setOnClickListener(new PlayBoxClickListener(this, 9));
        findViewById(R.id.iv_file_download).setOnClickListener(new PlayBoxClickListener(this, 10));
        findViewById(R.id.iv_profile_re).setOnClickListener(new PlayBoxClickListener(this, 11));
        findViewById(R.id.iv_logout).setOnClickListener(new PlayBoxClickListener(this, 12));
        findViewById(R.id.iv_settings).setOnClickListener(new PlayBoxClickListener(this, 13));
        findViewById(R.id.select_live).setOnClickListener(new PlayBoxClickListener(this, 14));
        findViewById(R.id.select_live).setOnLongClickListener(new PlayBoxLongClickListener(this, 0));
        findViewById(R.id.select_movie).setOnLongClickListener(new PlayBoxLongClickListener(this, 1));
        findViewById(R.id.select_series).setOnLongClickListener(new PlayBoxLongClickListener(this, 2));
    }

    public int countsKind() {
        return 3;
    }

    public int emptyDialogKind() {
        return 16;
    }

    public boolean checkLiveData() {
        return isLiveLoaded();
    }

    public void loadLive() {
        new CatalogLoadTask(this, 1, new PlayBoxLoadCallback(this, 0)).execute();
    }

    public void loadMovies() {
        new CatalogLoadTask(this, 2, new RamadanLoadCallback(this)).execute();
    }

    public void loadSeries() {
        new CatalogLoadTask(this, 3, new PlayBoxLoadCallback(this, 1)).execute();
    }

    public final void loadLiveData() {
        loadLive();
    }

    public final void loadMovieData() {
        loadMovies();
    }

    public final void loadSeriesData() {
        loadSeries();
    }

    public static void onLoadStart(PlayBoxActivity activity) {
        beginLoading(activity);
    }

    public void onLoadEnd() {
        finishLoading(this);
    }

    public void updateStatus(boolean saved, String dateKey, Boolean failed) {
        updateDateInfo(saved, dateKey, failed);
    }

    // DispatchTask steps the same counters, bars and handlers as first (live), second (movies)
    // and third (series).
    public int getFirstProgress() { return progressLive; }
    public void setFirstProgress(int value) { progressLive = value; }
    public ProgressBar getFirstProgressBar() { return pbLive; }
    public Handler getFirstHandler() { return handlerLive; }
    public int getSecondProgress() { return progressMovie; }
    public void setSecondProgress(int value) { progressMovie = value; }
    public ProgressBar getSecondProgressBar() { return pbMovie; }
    public Handler getSecondHandler() { return handlerMovie; }
    public int getThirdProgress() { return progressSerials; }
    public void setThirdProgress(int value) { progressSerials = value; }
    public ProgressBar getThirdProgressBar() { return pbSerials; }
    public Handler getThirdHandler() { return handlerSerials; }
}
