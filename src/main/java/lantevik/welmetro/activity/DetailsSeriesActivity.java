/*
 * Landscape details of one series, opened with the series_id, series_name, series_rating and
 * series_cover extras. It shows the cover, name, rating and the plot, and loads the series'
 * seasons and episodes from the provider (get_series_info). The seasons row (MultiTypeAdapter2
 * season mode) picks which season's episodes the list (SeriesListAdapter) shows; tapping an
 * episode, or the play button for the first one, goes through the ad gate (playbackHandler) to
 * SeriesPlaybackCallback, which hands the season's episodes to the VOD player. The buttons are
 * SeriesDetailsClickListener's: favourite, play, episode order and back. Opening the screen puts
 * the series in the history.
 */
package lantevik.welmetro.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.nemosofts.b_2;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;

import app.config.AppHelper;
import app.config.AsyncTaskBase;
import app.handlers.InsetsHandler;
import app.handlers.SeriesDetailsClickListener;
import app.handlers.SeriesPlaybackCallback;
import app.launcher.HomeNavigator;
import app.model.Episode;
import app.model.SeriesItem;
import app.session.SessionHolder;
import app.ui.MultiTypeAdapter2;
import app.ui.SeriesListAdapter;
import e.p_2;
import lantevik.welmetro.utils.helper.AdsHelper;
import lantevik.welmetro.utils.helper.DatabaseHelper;
import model.SeasonItem;
import t0.o0_2;
import utils.ActivityUtils;

/**
 * Keeps every season's episodes in seasonEpisodes and shows one season at a time in episodes.
 * loadData refills the first, and loadSeason derives the second from selectedSeasonId.
 */
public class DetailsSeriesActivity extends b_2 {

    public static final int INITIAL_VALUE = 0;

    /**
     * Sent as series_id in get_series_info and used as the key of the favourite and history rows.
     */
    public String seriesId;
    public String seriesName;
    public String seriesRating;
    /**
     * Also handed to the episode adapter; a null or empty cover shows placeholder_vertical.
     */
    public String seriesCover;

    public DatabaseHelper dbHelper;
    public SessionHolder sessionHolder;
    /** The ad gate in front of playback; it opens the episode through SeriesPlaybackCallback. */
    public AdsHelper playbackHandler;

    public ImageView favButton;
    public TextView plotView;
    public ProgressBar progressBar;
    public RecyclerView seasonList;
    public RecyclerView episodeList;

    /**
     * Season items in the order loadData met the keys of the episodes object; their indexes are
     * the season adapter's positions.
     */
    public final ArrayList<SeasonItem> seasons = new ArrayList<>();
    /** The episodes of the selected season, in the order the episode-order setting gives. */
    public final ArrayList<Episode> episodes = new ArrayList<>();
    /** Every season's episodes by season id, as the provider lists them. */
    public final LinkedHashMap<String, ArrayList<Episode>> seasonEpisodes = new LinkedHashMap<>();
    /**
     * Empty until the first load. loadData keeps it when the new data still has that season;
     * otherwise it moves to the first season, or back to empty when there is none.
     */
    public String selectedSeasonId = "";

    public MultiTypeAdapter2 seasonAdapter;
    public SeriesListAdapter episodeAdapter;

    @Override
    public final int M() {
        return R.layout.activity_details_series;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        p_2.a(this);
        o0_2.c(findViewById(R.id.theme_bg), new InsetsHandler(25));
        ActivityUtils.hideSystemUi(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ActivityUtils.getBackgroundResource(this));

        seriesId = getIntent().getStringExtra("series_id");
        seriesName = getIntent().getStringExtra("series_name");
        seriesRating = getIntent().getStringExtra("series_rating");
        seriesCover = getIntent().getStringExtra("series_cover");

        dbHelper = new DatabaseHelper(this);
        sessionHolder = new SessionHolder(this, 5);
        // One callback serves the ad gate, the season row and the episode list.
        SeriesPlaybackCallback playbackCallback = new SeriesPlaybackCallback(this);
        playbackHandler = new AdsHelper(this, playbackCallback);

        ((TextView) findViewById(R.id.tv_series_title)).setText(seriesName);
        ((TextView) findViewById(R.id.tv_series_rating)).setText(seriesRating);
        plotView = findViewById(R.id.tv_series_plot);
        progressBar = findViewById(R.id.pb);
        ImageView coverView = findViewById(R.id.iv_series_cover);
        try {
            if (seriesCover != null && !seriesCover.isEmpty()) {
                qe.g0 request = qe.a0_2.d().e(seriesCover);
                request.i(R.drawable.placeholder_vertical);
                request.d(R.drawable.placeholder_vertical);
                request.g(coverView, null);
            } else {
                coverView.setImageResource(R.drawable.placeholder_vertical);
            }
        } catch (Exception e) {
        }

        favButton = findViewById(R.id.iv_fav);
        favButton.setImageResource(dbHelper.isFavourite("fav_series", seriesId) ? R.drawable.ic_favorite : R.drawable.ic_add_circle);
        // Each button gets its own SeriesDetailsClickListener, told apart by the numbers 0 to 3.
        favButton.setOnClickListener(new SeriesDetailsClickListener(this, 0));
        findViewById(R.id.ll_play).setOnClickListener(new SeriesDetailsClickListener(this, 1));
        findViewById(R.id.iv_episodes_order).setOnClickListener(new SeriesDetailsClickListener(this, 2));
        findViewById(R.id.iv_back_page).setOnClickListener(new SeriesDetailsClickListener(this, 3));
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
            // With the back arrow hidden on a TV box, focus starts on play.
            findViewById(R.id.ll_play).requestFocus();
        }

        seasonList = findViewById(R.id.rv_seasons);
        seasonList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Both adapters hold the final seasons and episodes lists, which later code refills in
        // place instead of replacing.
        seasonAdapter = new MultiTypeAdapter2(this, seasons, playbackCallback);
        seasonList.setAdapter(seasonAdapter);

        episodeList = findViewById(R.id.rv_episodes);
        episodeList.setLayoutManager(new LinearLayoutManager(this));
        episodeAdapter = new SeriesListAdapter(this, episodes, seriesCover, playbackCallback);
        episodeList.setAdapter(episodeAdapter);

        // The history shares movie_limit, 20 when unset, with the movie screen's history. Any
        // exception is dropped, so the screen still opens.
        try {
            dbHelper.addToRecent("recent_series", new SeriesItem(seriesName, seriesId, seriesCover, seriesRating, ""),
                    ((SharedPreferences) sessionHolder.second).getInt("movie_limit", 20));
        } catch (Exception e) {
        }

        // Runs after both adapters exist, since onPostExecute notifies the season adapter and
        // loadSeason notifies the episode adapter.
        loadData();
    }

    /**
     * Asks the provider for the series' seasons and episodes and shows the first season, or the
     * one selected before when it is still there.
     */
    public final void loadData() {
        progressBar.setVisibility(View.VISIBLE);
        new AsyncTaskBase() {
            // Filled in doInBackground and copied into seasonEpisodes and seasons only in
            // onPostExecute.
            final LinkedHashMap<String, ArrayList<Episode>> found = new LinkedHashMap<>();
            final ArrayList<SeasonItem> foundSeasons = new ArrayList<>();
            String plot = "";

            @Override
            public String doInBackground() {
                try {
                    String response = AppHelper.fetchWithFallback(sessionHolder.encryptServerPath("player_api.php"),
                            AppHelper.buildActionForm("get_series_info", "series_id", seriesId,
                                    sessionHolder.getUsername(), sessionHolder.getPassword()));
                    JSONObject root = new JSONObject(response);
                    JSONObject info = root.optJSONObject("info");
                    // A missing info object leaves the plot empty and does not count as a failure.
                    if (info != null) {
                        plot = info.optString("plot");
                    }
                    JSONArray seasonArray = root.optJSONArray("seasons");
                    JSONObject episodeMap = root.optJSONObject("episodes");
                    // A reply without an episodes object counts as success with no seasons: the
                    // plot shows, selectedSeasonId becomes empty and the episode list is empty.
                    if (episodeMap == null) {
                        return "1";
                    }
                    Iterator<String> keys = episodeMap.keys();
                    while (keys.hasNext()) {
                        String seasonNumber = keys.next();
                        // getJSONArray throws when a season's value is not an array. The result is
                        // then 0, but the seasons parsed before it are still put on screen.
                        JSONArray list = episodeMap.getJSONArray(seasonNumber);
                        ArrayList<Episode> seasonList = new ArrayList<>();
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject row = list.getJSONObject(i);
                            JSONObject episodeInfo = row.optJSONObject("info");
                            Episode episode = new Episode();
                            episode.id = row.optString("id");
                            episode.title = row.optString("title");
                            // An episode without container_extension falls back to mp4.
                            episode.extension = row.optString("container_extension", "mp4");
                            // Without an info object the episode gets an empty image and duration.
                            episode.imageUrl = episodeInfo == null ? "" : episodeInfo.optString("movie_image");
                            episode.duration = episodeInfo == null ? "" : episodeInfo.optString("duration");
                            seasonList.add(episode);
                        }
                        found.put(seasonNumber, seasonList);
                        SeasonItem season = new SeasonItem();
                        season.id = seasonNumber;
                        // The name starts as the key and is replaced by the name of a seasons
                        // entry whose season_number reads the same. Key 2 with season_number 2 and
                        // name S2 becomes S2, since optString turns the number into "2". With
                        // several matches the last one wins, and an empty name is ignored.
                        season.name = seasonNumber;
                        for (int i = 0; seasonArray != null && i < seasonArray.length(); i++) {
                            JSONObject row = seasonArray.getJSONObject(i);
                            if (seasonNumber.equals(row.optString("season_number")) && !row.optString("name").isEmpty()) {
                                season.name = row.optString("name");
                            }
                        }
                        foundSeasons.add(season);
                    }
                    return "1";
                } catch (Exception e) {
                    return "0";
                }
            }

            @Override
            public void onPostExecute(Object result) {
                if (isFinishing()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // The message shows on failure, yet whatever was parsed before it is still applied
                // below.
                if (!"1".equals(result)) {
                    Toasty.makeText(DetailsSeriesActivity.this, true, getString(R.string.err_no_data_found), 0);
                }
                plotView.setText(plot);
                seasonEpisodes.clear();
                seasonEpisodes.putAll(found);
                seasons.clear();
                seasons.addAll(foundSeasons);
                // With seasons 1 and 2 and season 2 selected, a reload stays on 2; if 2 is gone,
                // the first season, 1, is taken.
                if (!seasonEpisodes.containsKey(selectedSeasonId)) {
                    selectedSeasonId = seasons.isEmpty() ? "" : seasons.get(0).id;
                }
                // findSeason gives null when no season has the id, indexOf then gives -1, and
                // Math.max turns that into position 0.
                seasonAdapter.selectedPosition = Math.max(0, seasons.indexOf(findSeason(selectedSeasonId)));
                seasonAdapter.notifyDataSetChanged();
                // Runs after the season adapter is told, so the episodes shown match the selected
                // season.
                loadSeason();
            }
        }.execute();
    }

    /**
     * Linear search by id; returns null when no season has it.
     */
    private SeasonItem findSeason(String id) {
        for (SeasonItem season : seasons) {
            if (season.id.equals(id)) {
                return season;
            }
        }
        return null;
    }

    /**
     * Shows the episodes of selectedSeasonId, reversed when the episode-order setting asks for
     * it.
     */
    public final void loadSeason() {
        episodes.clear();
        // When there is no list for the id, as with an empty id, the episode list stays empty.
        ArrayList<Episode> list = seasonEpisodes.get(selectedSeasonId);
        if (list != null) {
            episodes.addAll(list);
        }
        // The setting is read on each call, so a change takes effect on the next loadSeason. Only
        // the shown copy is reversed; seasonEpisodes keeps its order.
        if (new lantevik.welmetro.utils.helper.AppHelper(this).getBoolean("episodes_order")) {
            Collections.reverse(episodes);
        }
        episodeAdapter.notifyDataSetChanged();
        // Each season shows from its first row.
        episodeList.scrollToPosition(0);
    }

    /** Shows the selected season again after the episode order changed. */
    public final void reloadData() {
        // Only rebuilds from data already loaded; no request is made.
        loadSeason();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Watched marks change while the player is open.
        if (episodeAdapter != null) {
            episodeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // HomeNavigator gets each key first; the default handling runs only when it returns false.
        return HomeNavigator.handleBackOrHome(this, keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
