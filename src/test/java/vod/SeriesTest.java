/*
 * Covers the series grid, its details screen and the episode player. Details and player share the
 * episode queue through the static ApiConfig.episodeList and ApiConfig.episodePosition. The player
 * tests fill those fields directly with queue and, for resuming, seed the epi_seek table, then
 * check the positions the player saves there.
 */
package vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;

import com.homeplayer.pro.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import config.ApiConfig;
import app.model.Episode;
import lantevik.welmetro.activity.DetailsSeriesActivity;
import lantevik.welmetro.activity.ExoPlayerActivity;
import lantevik.welmetro.activity.SeriesActivity;
import lantevik.welmetro.utils.helper.DatabaseHelper;
import testsupport.Steps;
import testsupport.StubServers;

@RunWith(RobolectricTestRunner.class)
public class SeriesTest {

    @Rule
    public final StubServers servers = new StubServers();

    @Test
    public void gridShowsTheProvidersSeriesAndACardOpensDetails() {
        Steps.signIn(servers, "stream");
        Steps.loadCatalog(3);
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        Steps.until(() -> !series.movies.isEmpty());

        // Unlike the movie grid, these lists are read without casts; the card clicked sits in the
        // RecyclerView with id rv.
        assertEquals("Crime", series.categories.get(4).name);
        assertEquals("Harbour Lights", series.movies.get(0).name);
        Steps.row(series.findViewById(R.id.rv), 0).findViewById(R.id.fd_movie_card).performClick();
        Intent details = shadowOf(series).getNextStartedActivity();
        assertEquals(DetailsSeriesActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("301", details.getStringExtra("series_id"));
        assertEquals("Harbour Lights", details.getStringExtra("series_name"));
        assertEquals("8.1", details.getStringExtra("series_rating"));
        assertEquals(servers.provider.baseUrl() + "/images/series-301.png", details.getStringExtra("series_cover"));
    }

    @Test
    public void detailsListSeasonsAndAnEpisodeOpensThePlayer() {
        Steps.signIn(servers, "stream");
        DetailsSeriesActivity details = Robolectric.buildActivity(DetailsSeriesActivity.class, new Intent()
                .putExtra("series_id", "301").putExtra("series_name", "Harbour Lights")
                .putExtra("series_rating", "8.1").putExtra("series_cover", "")).setup().get();
        // Season 1 is shown first, so episodes starts as its list, with "Old Friends" second.
        Steps.until(() -> !details.seasons.isEmpty());
        assertEquals(2, details.seasons.size());
        assertEquals("Season 1", details.seasons.get(0).name);
        assertEquals("Old Friends", details.episodes.get(1).title);

        // Tapping the second season replaces episodes with its single episode, "Low Tide".
        Steps.row(details.seasonList, 1).findViewById(R.id.rl_season).performClick();
        assertEquals(1, details.episodes.size());
        assertEquals("Low Tide", details.episodes.get(0).title);

        Steps.row(details.episodeList, 0).performClick();
        Intent player = shadowOf(details).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("episodes", player.getStringExtra("player_type"));
        // The player gets only the chosen season's episodes: position 0 in a one-item list holding
        // episode 30201.
        assertEquals(0, ApiConfig.episodePosition);
        assertEquals("30201", ((Episode) ApiConfig.episodeList.get(0)).id);
        assertEquals(1, ApiConfig.episodeList.size());
    }

    @Test
    public void anEpisodeResumesWhereItWasLeftAndKeepsItsPosition() {
        Steps.signIn(servers, "stream");
        queue("Arrival");
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        ContentValues saved = new ContentValues();
        saved.put("user_id", db.getUserId());
        saved.put("stream_id", "30101");
        saved.put("title", "Arrival");
        saved.put("seek", 1500);
        saved.put("percent", 50);
        // The seeded row matches the queued episode by user, stream id 30101 and title "Arrival",
        // at 1500 ms and 50 percent.
        db.db.insert("epi_seek", null, saved);

        ActivityController<ExoPlayerActivity> controller = Robolectric.buildActivity(ExoPlayerActivity.class,
                new Intent().putExtra("player_type", "episodes")).setup();
        ExoPlayerActivity player = controller.get();
        // A start position of at least 1500 ms shows playback resumed from the seeded row.
        assertTrue(player.player.getCurrentPosition() >= 1500);
        Steps.until(() -> player.player.getCurrentPosition() > 2000);
        // Pausing and stopping the activity comes before the stored values are checked; both must
        // have passed the seeded 1500 ms and 50 percent.
        controller.pause().stop();
        assertTrue(db.getResumeMillis("epi_seek", "30101", "Arrival") > 2000);
        assertTrue(db.getResumePercent("epi_seek", "30101", "Arrival") > 50);
    }

    @Test
    public void anEpisodePickedInThePanelLeavesThePlayedOneItsPosition() {
        Steps.signIn(servers, "stream");
        queue("Arrival", "Old Friends");
        ExoPlayerActivity player = Robolectric.buildActivity(ExoPlayerActivity.class,
                new Intent().putExtra("player_type", "episodes")).setup().get();
        Steps.until(() -> player.player.getCurrentPosition() > 2000);
        // Scrolling first lets Steps.row reach the panel's second row.
        player.episodesView.scrollToPosition(1);
        Steps.row(player.episodesView, 1).findViewById(R.id.ll_episodes_list).performClick();
        // Picking another episode saves Arrival's progress; the new title then shows and playback
        // restarts below 2000 ms.
        assertTrue(player.databaseHelper.getResumeMillis("epi_seek", "30101", "Arrival") > 2000);
        assertEquals("Old Friends", Steps.text(player, R.id.tv_player_title));
        assertTrue(player.player.getCurrentPosition() < 2000);
    }

    /** Season 1's first episodes (30101, 30102, ...) as the series screen leaves them for the player, the first one picked. */
    private static void queue(String... titles) {
        // The list is static, so it is cleared first; otherwise earlier entries would stay ahead
        // of these titles.
        ApiConfig.episodeList.clear();
        for (int i = 0; i < titles.length; i++) {
            Episode episode = new Episode();
            // Ids count up from 30101: three titles give 30101, 30102 and 30103, and 30101 is the
            // id the seeded epi_seek row uses.
            episode.id = String.valueOf(30101 + i);
            episode.title = titles[i];
            episode.extension = "mp4";
            ApiConfig.episodeList.add(episode);
        }
        ApiConfig.episodePosition = 0;
    }
}
