/*
 * Searches the stored channels or movies by name for the search screen: the screen's page type
 * says which ("Live"/"LivePlaylist" channels, "Movie"/"MoviePlaylist" movies), and playlist picks
 * the stored M3U playlist instead of the provider's lists. Matching ignores case. The callback
 * hears onStart, then onResult with the matches and "1", on the main thread.
 */
package loader;

import java.util.ArrayList;
import java.util.Locale;

import app.callback.SearchCallback;
import app.config.AsyncTaskBase;
import app.model.CategoryItem;
import app.model.MovieItem;
import lantevik.welmetro.activity.SearchActivity;
import lantevik.welmetro.utils.helper.AppHelper;

public final class SearchTask extends AsyncTaskBase {

    public final SearchActivity activity;
    public final boolean playlist;
    public final String query;
    public final SearchCallback callback;
    public final ArrayList items = new ArrayList();

    public SearchTask(SearchActivity activity, boolean playlist, String query, SearchCallback callback) {
        this.activity = activity;
        this.playlist = playlist;
        this.query = query;
        this.callback = callback;
    }

    public void load() {
        execute();
    }

    @Override
    public void onPreExecute() {
        callback.onStart();
    }

    @Override
    public String doInBackground() {
        AppHelper store = new AppHelper(activity);
        String needle = query.trim().toLowerCase(Locale.ROOT);
        if (activity.pageType.startsWith("Live")) {
            ArrayList<CategoryItem> channels = playlist ? store.getPlaylistLive() : store.getLiveStreams();
            for (CategoryItem channel : channels != null ? channels : new ArrayList<CategoryItem>()) {
                if (channel.name != null && channel.name.toLowerCase(Locale.ROOT).contains(needle)) {
                    items.add(channel);
                }
            }
        } else if (playlist) {
            for (MovieItem movie : store.getPlaylistMovies()) {
                if (movie.name.toLowerCase(Locale.ROOT).contains(needle)) {
                    items.add(movie);
                }
            }
        } else {
            items.addAll(store.searchMovies(query));
        }
        return "1";
    }

    @Override
    public void onPostExecute(Object result) {
        callback.onResult(items, (String) result);
    }
}
