/*
 * Checks the search screen for the movie, series and live pages. Each test stores a catalogue,
 * types a query, taps search and waits for the progress bar to hide. It then asserts on the single
 * result it opens, or on the empty view.
 */
package vod;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.homeplayer.pro.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import config.ApiConfig;
import lantevik.welmetro.activity.DetailsMovieActivity;
import lantevik.welmetro.activity.DetailsSeriesActivity;
import lantevik.welmetro.activity.ExoPlayerLiveActivity;
import lantevik.welmetro.activity.SearchActivity;
import testsupport.Steps;
import testsupport.StubServers;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public final StubServers servers = new StubServers();

    /** Stores the catalogue, types the query on the search screen of page and taps the search icon. */
    private SearchActivity search(int catalog, String page, String query) {
        Steps.signIn(servers, "stream");
        Steps.loadCatalog(catalog);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("page", page)).setup().get();
        ((EditText) search.findViewById(R.id.edt_search)).setText(query);
        search.findViewById(R.id.iv_search).performClick();
        // The hidden progress bar marks the end of the search, so results and toasts are read only
        // after it.
        Steps.until(() -> search.progressBar.getVisibility() == View.GONE);
        return search;
    }

    /** Searches as search does; returns the screen of the only result. */
    private Intent searchAndOpenFirst(int catalog, String page, String query) {
        SearchActivity search = search(catalog, page, query);
        // Requiring exactly one result makes row 0 the match the test is about before it is
        // clicked.
        assertEquals(1, search.recyclerView.getAdapter().getItemCount());
        Steps.row(search.recyclerView, 0).findViewById(R.id.fd_movie_card).performClick();
        return shadowOf(search).getNextStartedActivity();
    }

    @Test
    public void movieSearchFindsByNameInAnyCase() {
        // "HARBOUR" in capitals still finds "Quiet Harbour", id 202, so matching ignores case.
        Intent details = searchAndOpenFirst(2, "Movie", "HARBOUR");
        assertEquals(DetailsMovieActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("202", details.getStringExtra("stream_id"));
    }

    @Test
    public void seriesSearchOpensTheSeries() {
        Intent details = searchAndOpenFirst(3, "Series", "harbour");
        assertEquals(DetailsSeriesActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("301", details.getStringExtra("series_id"));
    }

    @Test
    public void channelSearchPlaysTheFoundChannel() {
        Intent player = searchAndOpenFirst(1, "Live", "news");
        assertEquals(ExoPlayerLiveActivity.class.getName(), player.getComponent().getClassName());
        // The live result carries no channel in the intent; the played channel is read from the
        // shared ApiConfig.liveItems at ApiConfig.position.
        assertEquals("World News 24", ApiConfig.liveItems.get(ApiConfig.position).name);
    }

    @Test
    public void noMatchShowsTheEmptyView() {
        SearchActivity search = search(2, "Movie", "zzz");
        // A query with no match shows the empty container together with the no-data toast.
        assertEquals(View.VISIBLE, search.emptyContainer.getVisibility());
        assertEquals(search.getString(R.string.err_no_data_found), Steps.toast());
    }
}
