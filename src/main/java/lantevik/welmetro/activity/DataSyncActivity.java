/*
 * Refreshes the stored live, movie and series lists one after another, showing progress on three
 * stage cards. onCreate fills the cards through setupStage, stops early when offline, then walks
 * the chain live, syncMovies, syncSeries and finishSync. Each step either starts a DataSyncTask or
 * moves straight to the next step when that type has never been loaded or its auto-update
 * preference is off; when a task is started, the step returns without calling the next one.
 * syncStreamType downloads one type, keeps it only when its entry count changed, and reports
 * whether anything was stored.
 */
package lantevik.welmetro.activity;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.nemosofts.b_2;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import com.homeplayer.pro.R;

import androidx.activity.EdgeToEdge;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.launcher.HomeNavigator;

import lantevik.welmetro.utils.helper.AppHelper;

import app.handlers.InsetsHandler;

import app.handlers.LayoutScaleListener;
import app.handlers.DataSyncTask;

import network.ApiDownloader;

import t0.o0_2;

import app.session.SessionHolder;

public class DataSyncActivity extends b_2 {

    public static final int DEFAULT_INDEX = 0;

    public SessionHolder apiConfig;
    public AppHelper streamStore;
    public ProgressBar progressBar;
    /**
     * Slot 0 is live, 1 is movies and 2 is series; setupStage fills all three before updateStages
     * reads them, and updateStages fails on any slot left null.
     */
    public final View[] stageCircles = new View[3];
    public final ProgressBar[] stageProgressBars = new ProgressBar[3];
    public final ImageView[] stageIcons = new ImageView[3];
    public final TextView[] stageTitles = new TextView[3];
    public final TextView[] stageStates = new TextView[3];

    @Override
    public int M() {
        return R.layout.activity_data_sync;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        o0_2.c(findViewById(R.id.theme_bg), new InsetsHandler(23));
        streamStore = new AppHelper(this);
        apiConfig = new SessionHolder(this, 5);
        progressBar = findViewById(R.id.pb_sync);
        setupStage(0, R.id.card_sync_live, R.drawable.ic_sync_live_tv, R.string.sync_live_tv);
        setupStage(1, R.id.card_sync_movies, R.drawable.ic_sync_movies, R.string.sync_movies_title);
        setupStage(2, R.id.card_sync_series, R.drawable.ic_sync_series, R.string.sync_series_title);
        View mainView = findViewById(R.id.theme_bg);
        View content = findViewById(R.id.ll_sync_content);
        mainView.addOnLayoutChangeListener(new LayoutScaleListener(this, mainView, content));
        // Offline: a message is made and the main screen opened, and nothing below runs, so no
        // stage or date changes.
        if (!NetworkUtils.isConnected(this)){
            Toasty.makeText(this, getString(R.string.err_internet_not_connected), 0);
            HomeNavigator.openHome(false, this);
            return;
        }
        // Written only after the connection check passes, so an offline start keeps the previous
        // value.
        streamStore.setValue("update_date", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Calendar.getInstance().getTime()));
        // The first call animates to 5 percent with no stage active; the second moves to 33
        // percent with the live stage running.
        updateStages(5, 0);
        updateStages(33, 1);
        // An empty date_tv skips live entirely; auto_update_live counts as true when the
        // preference was never stored.
        if (apiConfig.getPref("date_tv").isEmpty()) {
            syncMovies();
        } else if (((SharedPreferences) apiConfig.second).getBoolean("auto_update_live", true)) {
            // Index 0 goes to the task, and syncMovies is not called on this branch.
            new DataSyncTask(this, DEFAULT_INDEX).execute();
        } else {
            syncMovies();
        }
    }

    /**
     * Looks up the same child ids inside each card, so one row layout serves all three stages.
     */
    public void setupStage(int index, int cardId, int iconRes, int titleRes) {
        View card = findViewById(cardId);
        stageCircles[index] = card.findViewById(R.id.ll_sync_circle);
        stageProgressBars[index] = card.findViewById(R.id.pb_sync_stage);
        stageIcons[index] = card.findViewById(R.id.iv_sync_stage);
        stageTitles[index] = card.findViewById(R.id.tv_sync_stage_title);
        stageStates[index] = card.findViewById(R.id.tv_sync_stage_state);
        stageIcons[index].setImageResource(iconRes);
        stageTitles[index].setText(titleRes);
    }

    public void syncMovies() {
        // 66 percent with stage 2, the movie card, running; live is now shown as done.
        updateStages(66, 2);
        if (apiConfig.getPref("date_movies").isEmpty()) {
            syncSeries();
        } else if (((SharedPreferences) apiConfig.second).getBoolean("auto_update_movies", true)) {
            new DataSyncTask(this, DEFAULT_INDEX + 1).execute();
        } else {
            syncSeries();
        }
    }

    public void syncSeries() {
        updateStages(90, 3);
        if (apiConfig.getPref("date_series").isEmpty()) {
            finishSync();
        } else if (((SharedPreferences) apiConfig.second).getBoolean("auto_update_series", true)) {
            // Index 2 goes to the task, and finishSync is not called on this branch.
            new DataSyncTask(this, DEFAULT_INDEX + 2).execute();
        } else {
            finishSync();
        }
    }

    public void finishSync() {
        // Returns early if the activity is already closing, so a late call shows no toast and
        // opens no second main screen.
        if (isFinishing()) return;
        // Stage index 4 is past every card, so all three show as done with no spinner.
        updateStages(100, 4);
        Toast.makeText(this, getString(R.string.sync_done), Toast.LENGTH_SHORT).show();
        HomeNavigator.openHome(false, this);
    }

    // Stages before stageIndex are done, the stage equal to stageIndex is running.
    public void updateStages(int progress, int stageIndex) {
        ObjectAnimator.ofInt(progressBar, "progress", progress)
                .setDuration(400)
                .start();
        int passedColor = getColor(R.color.white);
        int waitingColor = getColor(R.color.sync_text_inactive);
        int activeColor = getColor(R.color.home_nav_active);
        int[] counts = {
                streamStore.getLiveSize(),
                streamStore.getMovieSize(),
                streamStore.getSeriesSize()
        };
        NumberFormat numberFormat = NumberFormat.getIntegerInstance();
        // Example with stageIndex 2: card 0 is passed (progress 100, white text), card 1 is active
        // (indeterminate bar, tinted icon), and card 2 is waiting (progress 0, icon at half
        // alpha).
        for (int i = 0; i < stageCircles.length; i++) {
            boolean isActive = (stageIndex == i + 1);
            // isPassed also holds for the active card, so its title turns white and its icon
            // becomes fully opaque.
            boolean isPassed = (stageIndex >= i + 1);
            stageCircles[i].setBackgroundResource(isActive ? R.drawable.bg_sync_circle_active : R.drawable.bg_sync_circle);
            stageProgressBars[i].setIndeterminate(isActive);
            if (!isActive) {
                stageProgressBars[i].setProgress(isPassed ? 100 : 0);
            }
            stageIcons[i].setAlpha(isPassed ? 1.0f : 0.5f);
            if (isActive) {
                stageIcons[i].setColorFilter(activeColor);
            } else {
                stageIcons[i].clearColorFilter();
            }
            stageTitles[i].setTextColor(isPassed ? passedColor : waitingColor);
            stageStates[i].setTextColor(
                    isActive ? activeColor : (isPassed ? passedColor : waitingColor)
            );
            // Every card shows the currently stored count for its type, including cards still
            // waiting.
            stageStates[i].setText(numberFormat.format(counts[i]));
        }
    }

    // Downloads the list of the given type and stores it only when its size changed.
    public static boolean syncStreamType(DataSyncActivity activity, int streamType) {
        // Declared outside the try so the finally block can delete the file on every path, early
        // returns and exceptions included.
        File tempFile = null;
        try {
            int expectedSize;
            String action;
            // 1 means live and 2 movies; 3 and any other value fall through to series.
            switch (streamType) {
                case 1:
                    action = "get_live_streams";
                    expectedSize = activity.streamStore.getLiveSize();
                    break;
                case 2:
                    action = "get_vod_streams";
                    expectedSize = activity.streamStore.getMovieSize();
                    break;
                case 3:
                default:
                    action = "get_series";
                    expectedSize = activity.streamStore.getSeriesSize();
                    break;
            }
            tempFile = activity.streamStore.getTempFile();
            // The request goes to player_api.php with the stored username and password, and the
            // action picked above; a failed download returns false with nothing cleared.
            if (!ApiDownloader.downloadFile(activity.apiConfig.encryptServerPath("player_api.php"), activity.apiConfig.getUsername(), activity.apiConfig.getPassword(), action, tempFile)) {
                return false;
            }
            int txtLen = AppHelper.countEntries(tempFile);
            // Example: with 1200 live entries stored, a download counting 1200 returns false and
            // keeps the old data, while 1250 goes on to replace it. An empty download is also
            // rejected.
            if (txtLen == 0 || txtLen == expectedSize) {
                return false;
            }
            boolean isExtracted;
            String internalName;
            switch (streamType) {
                case 1:
                    // The old data for the type is cleared before the new file is saved.
                    activity.streamStore.clearLiveData();
                    internalName = "json_live";
                    break;
                case 2:
                    activity.streamStore.clearMovieData();
                    internalName = "json_movie";
                    break;
                case 3:
                default:
                    activity.streamStore.clearSeriesData();
                    internalName = "json_series";
                    break;
            }
            isExtracted = activity.streamStore.saveJsonFile(tempFile, internalName);
            // The new count is stored only when the save reports success, so updateStages shows
            // the new size only after a save that succeeded.
            if (isExtracted) {
                switch (streamType) {
                    case 1:
                        activity.streamStore.putInt("live_size_all", txtLen);
                        break;
                    case 2:
                        activity.streamStore.putInt("movie_size_all", txtLen);
                        break;
                    case 3:
                    default:
                        activity.streamStore.putInt("series_size_all", txtLen);
                        break;
                }
            }
            return isExtracted;
        } catch (Exception ex) {
            return false;
        } finally {
            if (tempFile != null && tempFile.exists()) {
                tempFile.delete();
            }
        }
    }
}
