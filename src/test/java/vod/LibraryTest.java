/*
 * Checks the library screen's history, favourites and live history. The history is recorded as a
 * side effect of opening details screens and the player, so the tests only build those screens and
 * then open LibraryActivity to read its lists. Favourites are stored per user id in SessionHolder,
 * so switching that id changes which favourites the library and DatabaseHelper see. Live history
 * is filled by building ExoPlayerLiveActivity once per channel, with the static ApiConfig.position
 * and liveItems choosing which channel each build plays.
 */
package vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.model.CategoryItem;
import app.model.MovieItem;
import app.session.SessionHolder;
import app.ui.ListItem;
import config.ApiConfig;
import lantevik.welmetro.activity.DetailsMovieActivity;
import lantevik.welmetro.activity.DetailsSeriesActivity;
import lantevik.welmetro.activity.ExoPlayerActivity;
import lantevik.welmetro.activity.ExoPlayerLiveActivity;
import lantevik.welmetro.activity.LibraryActivity;
import lantevik.welmetro.utils.helper.DatabaseHelper;
import testsupport.Steps;
import testsupport.StubServers;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Rule
    public final StubServers servers = new StubServers();

    /**
     * Building a details screen is enough to record the movie in the history; the rating and empty
     * icon are only there to satisfy the screen's extras.
     */
    private static DetailsMovieActivity movie(String id, String name) {
        return Robolectric.buildActivity(DetailsMovieActivity.class, new Intent().putExtra("stream_id", id)
                .putExtra("stream_name", name).putExtra("stream_icon", "").putExtra("stream_rating", "7.2")).setup().get();
    }

    /**
     * The history tests pass a null mode, while the favourites test passes "favourite".
     */
    private static LibraryActivity library(String mode) {
        return Robolectric.buildActivity(LibraryActivity.class, new Intent().putExtra("library_mode", mode)).setup().get();
    }

    /**
     * Library rows wrap the movie in a ListItem, so the MovieItem is taken from its payload.
     */
    private static MovieItem movieAt(LibraryActivity library, int position) {
        return (MovieItem) ((ListItem) library.movieItems.get(position)).payload;
    }

    @Test
    public void historyListsWhatWasOpenedNewestFirstAndATapOpensIt() {
        Steps.signIn(servers, "stream");
        movie("201", "The Long Road");
        movie("202", "Quiet Harbour");
        Robolectric.buildActivity(DetailsSeriesActivity.class, new Intent().putExtra("series_id", "301")
                .putExtra("series_name", "Harbour Lights").putExtra("series_rating", "8.1").putExtra("series_cover", "")).setup();

        LibraryActivity library = library(null);
        // The series opened earlier goes to seriesItems, which is why only two movies appear here,
        // with the most recently opened movie (202) first.
        assertEquals(2, library.movieItems.size());
        assertEquals("202", movieAt(library, 0).streamId);
        assertEquals("201", movieAt(library, 1).streamId);
        assertEquals("Harbour Lights", ((ListItem) library.seriesItems.get(0)).label);

        // The sort button reverses the order to oldest first, which puts 201 at position 0.
        library.findViewById(R.id.btn_sort).performClick();
        assertEquals("201", movieAt(library, 0).streamId);
        // Each column is a layout that holds its own RecyclerView, so the list is found inside
        // col_movies.
        RecyclerView movies = library.findViewById(R.id.col_movies).findViewById(R.id.rv_col);
        Steps.row(movies, 0).findViewById(R.id.fl_card).performClick();
        Intent details = shadowOf(library).getNextStartedActivity();
        assertEquals(DetailsMovieActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("201", details.getStringExtra("stream_id"));
        assertEquals("The Long Road", details.getStringExtra("stream_name"));
    }

    @Test
    public void historyShowsTheTimeLeftOfAMovieStoppedMidway() {
        Steps.signIn(servers, "stream");
        DetailsMovieActivity details = movie("202", "Quiet Harbour");
        // The play tap starts the player, and the test builds ExoPlayerActivity from that same
        // intent so the player gets the movie's extras.
        details.findViewById(R.id.ll_play).performClick();
        ActivityController<ExoPlayerActivity> player = Robolectric.buildActivity(ExoPlayerActivity.class,
                shadowOf(details).getNextStartedActivity()).setup();
        Steps.until(() -> player.get().player.getCurrentPosition() > 1000);
        // Pausing and stopping the player is what stores the watched position that the history
        // then reads back.
        player.pause().stop();

        ListItem entry = (ListItem) library(null).movieItems.get(0);
        // A stop a little past one second still shows as "1 min left", and the seek value must
        // land strictly between 30 and 100.
        assertEquals("1 min left", entry.image);
        assertTrue(entry.streamDailyVodSeek > 30 && entry.streamDailyVodSeek < 100);
    }

    @Test
    public void favouritesBelongToTheAccountThatSavedThem() {
        Steps.signIn(servers, "stream");
        // The user id is stored directly, so the test chooses which account owns the favourites.
        SessionHolder settings = new SessionHolder(RuntimeEnvironment.getApplication(), 5);
        settings.saveUserId("1");
        movie("202", "Quiet Harbour").findViewById(R.id.iv_fav).performClick();
        assertEquals("202", movieAt(library("favourite"), 0).streamId);

        settings.saveUserId("2");
        assertTrue(library("favourite").movieItems.isEmpty());
        // DatabaseHelper confirms the database itself, not just the screen, reports 202 as no
        // favourite while user 2 is current.
        assertFalse(new DatabaseHelper(RuntimeEnvironment.getApplication()).isFavourite("fav_movie", "202"));

        settings.saveUserId("1");
        // Account 1's favourite was kept across the switch, so tapping the heart again removes it
        // instead of adding it.
        movie("202", "Quiet Harbour").findViewById(R.id.iv_fav).performClick();
        assertTrue(library("favourite").movieItems.isEmpty());
    }

    @Test
    public void liveHistoryKeepsTheNewestChannelsUpToTheLimit() {
        Steps.signIn(servers, "stream");
        Context context = RuntimeEnvironment.getApplication();
        // A limit of 2 channels, so the third pick has to push the oldest channel out of the live
        // history.
        context.getSharedPreferences("APPLICATION_ID_sp_lantevik", Context.MODE_PRIVATE).edit().putInt("live_limit", 2).apply();
        // liveItems is static and outlives a single test, so it is cleared first; otherwise
        // leftover channels would shift the positions used below.
        ApiConfig.liveItems.clear();
        for (String id : new String[]{"101", "102", "103"}) {
            CategoryItem channel = new CategoryItem();
            channel.id = id;
            channel.name = "Channel " + id;
            channel.imageUrl = "";
            channel.categoryId = "1";
            ApiConfig.liveItems.add(channel);
        }
        // Each channel picked (next recreates the player on the new position) is recorded.
        for (int position = 0; position < 3; position++) {
            // The static position chooses which entry of liveItems the newly built player plays
            // and records.
            ApiConfig.position = position;
            Robolectric.buildActivity(ExoPlayerLiveActivity.class, new Intent()
                    .putExtra("pageType", "online").putExtra("cat_id", "1").putExtra("isPage", 0)).setup();
        }

        List<String> shown = new ArrayList<>();
        for (Object item : library(null).liveItems) shown.add(((ListItem) item).label);
        // Only the two newest channels remain, newest first; 101 was dropped by the limit.
        assertEquals(List.of("Channel 103", "Channel 102"), shown);
    }
}
