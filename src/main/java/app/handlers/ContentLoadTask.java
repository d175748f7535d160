/*
 * Runs one of three background loads chosen by the constructor and reports through a listener
 * whose type depends on the mode. Mode 0 is a movie search that fills a caller-supplied list and
 * pushes it into a MovieActivity. Mode 1 loads a category list (live, movie, series or favourites)
 * with saved order, visibility and item counts. Mode 2 loads one category's live streams,
 * optionally paged. onPreExecute signals the start for modes 1 and 2, doInBackground fills items
 * and returns "1" on success or "0" on failure, and onPostExecute hands both to the listener. The
 * untyped fields are reused per mode, so each cast is only valid for the mode that set it.
 */
package app.handlers;

import android.content.Context;
import android.view.View;

import com.homeplayer.pro.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.config.AsyncTaskBase;
import favorites.FavoriteState;
import listeners.DetailCallback;
import listeners.ListCallback;
import app.model.Category;
import app.model.CategoryItem;
import app.model.MovieItem;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.utils.helper.AppHelper;
import lantevik.welmetro.utils.helper.CategoryState;
import lantevik.welmetro.utils.helper.DatabaseHelper;
import lantevik.welmetro.utils.helper.MapCollector;
import app.player.CallbackAdapter;
import sorting.CategoryComparator;
import app.ui.MovieCardAdapter;

public final class ContentLoadTask extends AsyncTaskBase {
    public final int mode;        // 0 = movie search, 1 = category list, 2 = category items
    public final Object listener; // MovieActivity | ListCallback | DetailCallback depending on mode
    public final Object filterHelper; // lower-cased search text in mode 0, DatabaseHelper in mode 1, category id in mode 2
    public final Object streamHelper; // search query in mode 0, AppHelper in modes 1 and 2
    /**
     * type means something different in each mode: the category kind 1 to 5 in mode 1, the page
     * number in mode 2, and in mode 0 the search generation that is compared against the
     * activity's searchRequestId.
     */
    public final int type;
    /**
     * The list filled in the background and handed to the listener; in mode 0 it is the caller's
     * own list, in modes 1 and 2 a fresh one per task.
     */
    public final ArrayList items;

    /**
     * Mode 1: loads the category list for {@code type} and reports it through {@code listener}.
     */
    public ContentLoadTask(Context context, int type, ListCallback listener) {
        this.mode = 1;
        items = new ArrayList<>();
        this.listener = listener;
        this.type = type;
        streamHelper = new AppHelper(context);
        filterHelper = new DatabaseHelper(context);
    }

    /**
     * Mode 2: loads the items of one category, paged when {@code type} is positive,
     * and reports them through {@code listener}.
     */
    public ContentLoadTask(androidx.nemosofts.b_2 context, int type, String categoryId, DetailCallback listener) {
        this.mode = 2;
        items = new ArrayList<>();
        this.listener = listener;
        // Mode 2 builds no DatabaseHelper: the category id sits in filterHelper and the streams
        // come only from AppHelper.
        this.filterHelper = categoryId;
        this.type = type;
        streamHelper = new AppHelper(context);
    }

    /**
     * Mode 0: searches movies into the caller's own list; {@link #onPostExecute} then
     * applies them to the activity.
     */
    public ContentLoadTask(MovieActivity activity, String lowerCaseQuery, ArrayList items, String query, int searchGeneration) {
        this.mode = 0;
        listener = activity;
        filterHelper = lowerCaseQuery;
        this.items = items;
        streamHelper = query;
        // The generation number is kept in type so onPostExecute can tell whether a newer search
        // has started since.
        this.type = searchGeneration;
    }

    @Override
    public void onPreExecute() {
        // Mode 0 sends no start event; its listener only hears from the task at the end.
        switch (mode) {
            case 1:
                ((ListCallback) listener).onStart();
                break;
            case 2:
                ((DetailCallback) listener).onStart();
                break;
        }
    }

    @Override
    public final String doInBackground() {
        switch (mode) {
            case 0: {
                AppHelper appHelper = new AppHelper((MovieActivity) listener);
                // Playlist pages scan the playlist movies and keep those whose lower-cased name
                // contains the filterHelper text; other pages pass the query to searchMovies.
                if (((MovieActivity) listener).pageType.equals("playlist")) {
                    for (Object entry : appHelper.getPlaylistMovies()) {
                        MovieItem movieItem = (MovieItem) entry;
                        if (movieItem.name.toLowerCase().contains((String) filterHelper)) {
                            items.add(movieItem);
                        }
                    }
                } else {
                    items.addAll(appHelper.searchMovies((String) streamHelper));
                }
                // Mode 0 always reports "1"; it has no try block, so a failure here is not turned
                // into "0".
                return "1";
            }

            case 1: {
                AppHelper appHelper = (AppHelper) streamHelper;
                DatabaseHelper db = (DatabaseHelper) filterHelper;
                try {
                    // Types 1 to 3 read the cached category JSON for live, movie or series with
                    // that kind's saved filter; 4 and 5 build categories from favourites; any
                    // other type returns "0" with an empty list.
                    switch (type) {
                        case 1:
                            items.addAll(appHelper.getCategories("json_live_cat", db.getFilter("filter_live")));
                            break;
                        case 2:
                            items.addAll(appHelper.getCategories("json_movie_cat", db.getFilter("filter_movie")));
                            break;
                        case 3:
                            items.addAll(appHelper.getCategories("json_series_cat", db.getFilter("filter_series")));
                            break;
                        case 4:
                        case 5: {
                            ArrayList<Category> favoritesCategory = new ArrayList<>();
                            try {
                                // A failure while reading favourites is ignored and leaves
                                // whatever was collected so far.
                                appHelper.readFavorites(new FavoriteState(appHelper, type, favoritesCategory, 5));
                            } catch (Exception ignored) {
                            }
                            ArrayList<Category> favoritesCategoryCopy = new ArrayList<>(favoritesCategory);
                            // Each favourite is passed with its index as the label and its name as
                            // the second argument, and addCategoryIfAbsent skips it when an
                            // existing category's name already equals that name.
                            for (int i = 0; i < favoritesCategoryCopy.size(); i++) {
                                addCategoryIfAbsent(String.valueOf(i), favoritesCategoryCopy.get(i).name, items);
                            }
                        }
                        break;
                        default:
                            return "0";
                    }
                    // Apply the saved order and visibility before reporting.
                    String mappedType = mapType(type);
                    // Saved states exist only for live, movie and series, so favourites skip
                    // sorting and keep their collection order; disabled categories are removed
                    // rather than flagged, except for the category filter screen, which lists them.
                    if (mappedType != null) {
                        sortCategories(items, db.getCategoryStates(mappedType), !(listener instanceof FilterHolder));
                    }
                    // Counts are filled after sorting and filtering, so only the categories that
                    // remain are looked up.
                    applyCounts();
                    // The reverse-order preference flips the final list, including any saved
                    // custom order.
                    if (!items.isEmpty() && appHelper.isReverseOrder()) {
                        Collections.reverse(items);
                    }
                    return "1";
                } catch (Exception ignored) {
                    return "0";
                }
            }

            default: {
                AppHelper appHelper = (AppHelper) streamHelper;
                try {
                    ArrayList<CategoryItem> categoryItems;
                    // A null or empty stream list yields "0"; a non-empty list yields "1" even
                    // when no stream matches the category or the page lies past the end.
                    if ((categoryItems = appHelper.getLiveStreams()) != null) {
                        ArrayList<CategoryItem> tempItems = new ArrayList<>(categoryItems);
                        if (!tempItems.isEmpty()) {
                            ArrayList<CategoryItem> filtered = new ArrayList<>();

                            for (CategoryItem item : tempItems) {
                                // Category ids are matched case-insensitively against the id held
                                // in filterHelper.
                                if (item.categoryId.equalsIgnoreCase((String) filterHelper)) {
                                    filtered.add(item);
                                }
                            }

                            // Boolean.TRUE.equals treats a missing or null live_order preference
                            // as false.
                            if (Boolean.TRUE.equals(appHelper.getBoolean("live_order"))) {
                                Collections.reverse(filtered);
                            }

                            // Pages hold 35 items; a non-positive page loads everything.
                            if (type > 0) {
                                // Pages are 1-based: page 3 with 80 matches gives startIndex 70
                                // and endIndex min(105, 80) = 80, so items 70 to 79; a start past
                                // the end adds nothing.
                                int startIndex = (type - 1) * 35;
                                int endIndex = Math.min(startIndex + 35, filtered.size());

                                for (int i = startIndex; i < endIndex; i++) {
                                    items.add(filtered.get(i));
                                }
                            } else {
                                items.addAll(filtered);
                            }

                            return "1";
                        }
                    }
                } catch (Exception ignored) {
                }
                return "0";
            }
        }
    }

    @Override
    public final void onPostExecute(Object o) {
        String s = (String) o;
        switch (mode) {
            case 0: {
                MovieActivity activity = (MovieActivity) listener;
                // Returning here leaves the progress bar as it is, for whichever newer search is
                // still running.
                if (activity.isFinishing() || !activity.searchVisible || type != activity.searchRequestId) {
                    return; // stale search: a newer query or a closed search superseded this one
                }
                activity.progressBar.setVisibility(View.GONE);
                // The activity's movies list is refilled in place from items, and a new adapter is
                // built over it every time instead of the old adapter being updated.
                activity.movies.clear();
                activity.movies.addAll(items);
                activity.movieAdapter = new MovieCardAdapter(activity, activity.movies, new CallbackAdapter(this, 26), R.layout.row_movie_card);
                // savedPosition is used as the card height; when it differs from the new adapter's
                // override, the stored image width and height are cleared to 0 along with the
                // change.
                int playlistPosterHeightDp = activity.savedPosition;
                if (activity.movieAdapter.cardHeightOverride != playlistPosterHeightDp) {
                    activity.movieAdapter.cardHeightOverride = playlistPosterHeightDp;
                    activity.movieAdapter.imageWidth = 0;
                    activity.movieAdapter.imageHeight = 0;
                }
                activity.movieList.setAdapter(activity.movieAdapter);
                activity.movieList.scrollToPosition(0);
                activity.updateEmptyState();
                break;
            }
            case 1:
                ((ListCallback) listener).onEnd(items, s);
                break;
            default:
                ((DetailCallback) listener).onEnd(items, s);
                break;
        }
    }

    /**
     * Linear scan, so adding n categories this way costs O(n²); each existing name is compared
     * with categoryId, not with label. With A already present, a call whose categoryId is A adds
     * nothing, while B is appended as new Category(label, B).
     */
    public static void addCategoryIfAbsent(String label, String categoryId, ArrayList<Category> items) {
        for (Category existing : items) {
            if (existing.name.equals(categoryId)) {
                return;
            }
        }
        items.add(new Category(label, categoryId));
    }

    /**
     * Sorts in place by CategoryComparator over the saved states, then walks the list once:
     * categories without a saved state stay as they are, disabled ones are removed when
     * removeDisabled is true, and the rest take the saved disabled flag and customName. When
     * either the list or the state map is empty nothing happens, not even sorting.
     */
    public static void sortCategories(ArrayList<Category> items, LinkedHashMap<String, CategoryState> customData, boolean removeDisabled) {
        if (items.isEmpty() || customData.isEmpty()) {
            return;
        }

        items.sort(new CategoryComparator(customData, 1));

        // Removal goes through the iterator so the walk does not throw
        // ConcurrentModificationException.
        Iterator<Category> iterator = items.iterator();
        while (iterator.hasNext()) {
            Category item = iterator.next();
            // Saved states are keyed by category id.
            CategoryState customCategory = customData.get(item.id);
            if (customCategory == null) {
                continue;
            }

            boolean disabled = customCategory.disabled;
            if (removeDisabled && disabled) {
                iterator.remove();
            } else {
                item.disabled = disabled;
                item.customName = customCategory.customName;
            }
        }
    }

    /**
     * Fills each category's item count from the count map for {@code type}.
     * Favourite categories are looked up by lower-cased name, the others by id.
     */
    public void applyCounts() {
        AppHelper appHelper = (AppHelper) streamHelper;
        if (items.isEmpty()) {
            return;
        }
        try {
            // Types 2 and 3 use cached counts when hasCachedCounts allows, or else build a map by
            // scanning all movies or series; types 4 and 5 fall to the default and count
            // favourites. Only types 1 to 5 get here, because doInBackground returns "0" earlier
            // for any other type.
            Map<?, Integer> countMap = switch (type) {
                case 1 -> appHelper.getLiveCounts();
                case 2 -> appHelper.hasCachedCounts("movie", "json_movie")
                        ? appHelper.countCache.getCounts("movie")
                        : new HashMap<String, Integer>() {{
                            try {
                                appHelper.scanMovies(new MapCollector(this, 2));
                            } catch (Exception ignored) { }
                        }};
                case 3 -> appHelper.hasCachedCounts("series", "json_series")
                        ? appHelper.countCache.getCounts("series")
                        : new HashMap<String, Integer>() {{
                            try {
                                appHelper.scanSeries(new MapCollector(this, 0));
                            } catch (Exception ignored) { }
                        }};
                default -> {
                    Map<String, Integer> counts = new HashMap<>();
                    try {
                        // The lookup below expects this map to be keyed by lower-cased category
                        // name.
                        appHelper.readFavorites(new FavoriteState(appHelper, type, counts, 4));
                    } catch (Exception ignored) {
                    }
                    yield counts;
                }
            };
            @SuppressWarnings("unchecked")
            Map<Object, Integer> raw = (Map<Object, Integer>) countMap;
            boolean lowercaseKeys = type == 4 || type == 5;
            for (Object entry : items) {
                Category category = (Category) entry;
                Object key = lowercaseKeys ? category.name.toLowerCase(Locale.ROOT) : category.id;
                Integer count = raw.get(key);
                // Categories missing from the map get 0; a failure partway through leaves the
                // later categories with their previous count.
                category.count = count != null ? count : 0;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Maps a category kind to the key for saved category states; favourites (4 and 5) and unknown
     * kinds get null, which skips sorting.
     */
    private static String mapType(int type) {
        return switch (type) {
            case 1 -> "live";
            case 2 -> "movie";
            case 3 -> "series";
            default -> null;
        };
    }

}
