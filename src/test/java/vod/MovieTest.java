/*
 * Drives the movie screens under Robolectric against the rule's stub servers: a signed-in user
 * opens the movie grid, searches it, opens a movie's details, marks a favourite and starts
 * playback. Each test builds its activity through openMovies or openDetails, which sign in first.
 * It then waits with Steps.until for the asynchronous loads before asserting on public activity
 * fields, started intents and the app's database. Play URLs are also requested over HTTP to show
 * the stub provider serves them.
 */
package vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.homeplayer.pro.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

import app.model.Category;
import app.model.MovieItem;
import lantevik.welmetro.activity.DetailsMovieActivity;
import lantevik.welmetro.activity.ExoPlayerActivity;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.utils.helper.DatabaseHelper;
import testsupport.Steps;
import testsupport.StubServers;

@RunWith(RobolectricTestRunner.class)
public class MovieTest {

    @Rule
    public final StubServers servers = new StubServers();

    private MovieActivity openMovies() {
        Steps.signIn(servers, "stream");
        Steps.loadCatalog(2);
        // The wait after building holds the test until the asynchronous load has filled movies, so
        // later reads see data.
        MovieActivity movies = Robolectric.buildActivity(MovieActivity.class,
                new Intent().putExtra("pageType", "online")).setup().get();
        Steps.until(() -> !movies.movies.isEmpty());
        return movies;
    }

    private static void clickCard(MovieActivity movies, int position) {
        Steps.row(movies.movieList, position).findViewById(R.id.fd_movie_card).performClick();
    }

    @Test
    public void gridShowsTheProvidersMoviesAndACardOpensDetails() {
        MovieActivity movies = openMovies();

        // The lists are read as raw elements, hence the casts; with catalog 2 stored, index 4 of
        // the categories is "Drama" and the grid holds two movies.
        assertEquals("Drama", ((Category) movies.categories.get(4)).name);
        assertEquals(2, movies.movies.size());
        assertEquals("The Long Road", ((MovieItem) movies.movies.get(0)).name);

        // Position 1 is the second movie, so the intent carries id 202 with its name, rating and
        // an icon URL built on the stub provider's base URL.
        clickCard(movies, 1);
        Intent details = shadowOf(movies).getNextStartedActivity();
        assertEquals(DetailsMovieActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("202", details.getStringExtra("stream_id"));
        assertEquals("Quiet Harbour", details.getStringExtra("stream_name"));
        assertEquals("6.4", details.getStringExtra("stream_rating"));
        assertEquals(servers.provider.baseUrl() + "/images/movie-202.png", details.getStringExtra("stream_icon"));
    }

    @Test
    public void searchOnTheScreenFindsMoviesOfEveryCategoryAndBackRestoresTheCategory() {
        MovieActivity movies = openMovies();
        movies.findViewById(R.id.iv_search).performClick();
        // "chaos" matches "Office Chaos" despite the case difference, and the wait lasts until the
        // grid is narrowed to that one movie, id 203.
        movies.searchEdit.setText("chaos");
        Steps.until(() -> movies.movies.size() == 1);
        assertEquals("Office Chaos", ((MovieItem) movies.movies.get(0)).name);
        clickCard(movies, 0);
        assertEquals("203", shadowOf(movies).getNextStartedActivity().getStringExtra("stream_id"));

        // Back while searching restores the category view: two movies again, "The Long Road"
        // first.
        movies.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Steps.until(() -> movies.movies.size() == 2);
        assertEquals("The Long Road", ((MovieItem) movies.movies.get(0)).name);
    }

    private DetailsMovieActivity openDetails() {
        return openDetails("202");
    }

    /**
     * Every call sends movie 202's name, icon and rating whatever id is given, so for 999 and 204
     * only stream_id differs.
     */
    private DetailsMovieActivity openDetails(String id) {
        Steps.signIn(servers, "stream");
        return Robolectric.buildActivity(DetailsMovieActivity.class, new Intent()
                .putExtra("stream_id", id).putExtra("stream_name", "Quiet Harbour")
                .putExtra("stream_icon", servers.provider.baseUrl() + "/images/movie-202.png")
                .putExtra("stream_rating", "6.4")).setup().get();
    }

    @Test
    public void detailsShowTheMovieInformationAndPlayOpensItsStream() throws Exception {
        DetailsMovieActivity details = openDetails();
        TextView plot = details.findViewById(R.id.tv_movie_plot);
        // The plot stays empty until the details load ends, so waiting on its length keeps later
        // reads off an unloaded screen.
        Steps.until(() -> plot.getText().length() > 0);
        assertEquals("A lighthouse keeper finds a message in a bottle.", plot.getText().toString());
        String info = ((TextView) details.findViewById(R.id.tv_movie_info)).getText().toString();
        // Only the genre prefix and the date and director suffix are checked; the middle of the
        // info line is left open.
        assertTrue(info, info.startsWith("Drama | ") && info.endsWith(" | 2019-11-20 | Lee Park"));
        assertEquals("202", new DatabaseHelper(details).loadMovies("recent_movie", false).get(0).streamId);

        details.findViewById(R.id.ll_play).performClick();
        Intent player = shadowOf(details).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("movie", player.getStringExtra("player_type"));
        String url = player.getStringExtra("video_url");
        // The URL ends in the stream's container, .mkv for 202, and the request after it shows the
        // stub answers 200.
        assertEquals(servers.provider.baseUrl() + "/movie/demo/demo1234/202.mkv", url);
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void favouriteButtonAddsAndRemovesTheMovie() {
        DetailsMovieActivity details = openDetails();
        DatabaseHelper db = new DatabaseHelper(details);
        // Two clicks toggle the same entry in fav_movie, each with its own toast.
        details.findViewById(R.id.iv_fav).performClick();
        assertTrue(db.isFavourite("fav_movie", "202"));
        assertEquals("Added to favourites", Steps.toast());
        details.findViewById(R.id.iv_fav).performClick();
        assertFalse(db.isFavourite("fav_movie", "202"));
        assertEquals("Removed from favourites", Steps.toast());
    }

    @Test
    public void movieTheProviderDoesNotKnowSaysNoData() {
        DetailsMovieActivity details = openDetails("999");
        // For the unknown id 999 the hidden progress bar marks the finished lookup; the error
        // toast follows and the plot stays blank.
        Steps.until(() -> details.progressBar.getVisibility() == View.GONE);
        assertEquals(details.getString(R.string.err_no_data_found), Steps.toast());
        assertEquals("", ((TextView) details.findViewById(R.id.tv_movie_plot)).getText().toString());
    }

    @Test
    public void movieWithoutInformationSaysNoDataAndStillPlaysItsOwnContainer() throws Exception {
        // Movie 204 gets the no-data toast yet still plays, and its URL keeps its own .avi
        // container.
        DetailsMovieActivity details = openDetails("204");
        Steps.until(() -> details.progressBar.getVisibility() == View.GONE);
        assertEquals(details.getString(R.string.err_no_data_found), Steps.toast());

        details.findViewById(R.id.ll_play).performClick();
        String url = shadowOf(details).getNextStartedActivity().getStringExtra("video_url");
        assertEquals(servers.provider.baseUrl() + "/movie/demo/demo1234/204.avi", url);
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }
}
