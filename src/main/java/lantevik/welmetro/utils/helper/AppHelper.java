/*
 * The app's local content store. The provider's lists are kept as the JSON files that the server
 * sent ("json_live", "json_movie", "json_series" for the streams, "json_live_cat",
 * "json_movie_cat", "json_series_cat" for the categories) in the app's files directory, and small
 * values (sync date, list sizes, sort orders, the M3U playlist of a playlist login) in its own
 * SharedPreferences, prefs. Readers stream the files, so large lists are not held in memory twice.
 *
 * Stream entries use the server's field names: name, stream_id or series_id, stream_icon or cover,
 * rating and category_id; categories use category_id and category_name. The playlist is stored as
 * a JSON list of CategoryItem (id the stream URL, name, imageUrl the logo, categoryId the group);
 * items whose URL is a film or an episode are its movies, the others its live channels.
 * Per-category counts are cached in countCache, which recomputes them whenever the file changed.
 */
package lantevik.welmetro.utils.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.JsonReader;
import android.util.JsonToken;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.api.ApiResponse;
import app.api.ResponseCallback;
import app.model.Category;
import app.model.CategoryItem;
import app.model.MovieItem;
import app.model.SeriesItem;
import app.session.SessionHolder;

public class AppHelper {

    /** StreamItem types of the entries that the scans hand out. */
    public static final int TYPE_LIVE = 1;
    public static final int TYPE_MOVIE = 2;
    public static final int TYPE_SERIES = 3;

    private static final String PREFS = "app_data";
    private static final String KEY_PLAYLIST = "json_playlist";

    public final Context context;
    public final SharedPreferences prefs;
    public final ContentStore countCache;

    public AppHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.countCache = new ContentStore(this.context);
    }

    // ---- small values ----

    public String getValue(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void setValue(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** The general setting that shows the category lists in reverse order. */
    public boolean isReverseOrder() {
        return getBoolean("is_categories_order");
    }

    public int getLiveSize() {
        return prefs.getInt("live_size_all", 0);
    }

    public int getMovieSize() {
        return prefs.getInt("movie_size_all", 0);
    }

    public int getSeriesSize() {
        return prefs.getInt("series_size_all", 0);
    }

    // ---- JSON files ----

    public File jsonFile(String name) {
        return new File(context.getFilesDir(), name);
    }

    /** A new empty file in the cache directory to download into; the caller deletes it. */
    public File getTempFile() throws IOException {
        return File.createTempFile("download", ".json", context.getCacheDir());
    }

    /** The number of entries of the JSON list in file; 0 for anything else, such as an error. */
    public static int countEntries(File file) {
        try (JsonReader reader = open(file)) {
            if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                return 0;
            }
            int count = 0;
            reader.beginArray();
            while (reader.hasNext()) {
                reader.skipValue();
                count++;
            }
            return count;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Copies the downloaded file in as the stored file name (replacing it only once the copy is
     * complete) and starts counting its categories in the background. False when nothing could
     * be stored.
     */
    public boolean saveJsonFile(File source, String name) {
        File target = jsonFile(name);
        File partial = new File(target.getPath() + ".part");
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(partial)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            partial.delete();
            return false;
        }
        if (partial.length() == 0 || !partial.renameTo(target)) {
            partial.delete();
            return false;
        }
        String type = contentType(name);
        if (type != null) {
            new SyncHelper(context).sync(type);
        }
        return true;
    }

    /** "live", "movie" or "series" for the stream files, null for the others. */
    public static String contentType(String name) {
        switch (name) {
            case "json_live":
                return "live";
            case "json_movie":
                return "movie";
            case "json_series":
                return "series";
            default:
                return null;
        }
    }

    /** The stored JSON text, "" when there is none. */
    public String readJson(String name) {
        File file = jsonFile(name);
        if (!file.exists()) {
            return "";
        }
        StringBuilder text = new StringBuilder((int) Math.min(file.length(), Integer.MAX_VALUE - 8));
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            char[] buffer = new char[16 * 1024];
            int read;
            while ((read = reader.read(buffer)) != -1) {
                text.append(buffer, 0, read);
            }
        } catch (IOException e) {
            return "";
        }
        return text.toString();
    }

    /**
     * Hands the stored JSON of key to the callback as a response: an object as it is, a list as
     * its "data".
     */
    public void fetchJson(String key, ResponseCallback callback) {
        try {
            Object value = new JSONTokener(readJson(key)).nextValue();
            JSONObject object = value instanceof JSONObject
                    ? (JSONObject) value : new JSONObject().put("data", value instanceof JSONArray ? value : new JSONArray());
            callback.onResponse(ApiResponse.fromJson(object));
        } catch (Exception e) {
            callback.onResponse(ApiResponse.error(e.getMessage()));
        }
    }

    public void clearLiveData() {
        jsonFile("json_live").delete();
        putInt("live_size_all", 0);
    }

    public void clearMovieData() {
        jsonFile("json_movie").delete();
        putInt("movie_size_all", 0);
    }

    public void clearSeriesData() {
        jsonFile("json_series").delete();
        putInt("series_size_all", 0);
    }

    /** Removes everything this store holds, as at logout. */
    public void clearAll() {
        for (String name : new String[]{"json_live", "json_movie", "json_series",
                "json_live_cat", "json_movie_cat", "json_series_cat"}) {
            jsonFile(name).delete();
        }
        prefs.edit().clear().apply();
        countCache.clear();
    }

    // ---- reading the lists ----

    /**
     * The categories stored under key, in the stored order, each with the hidden and locked flags
     * that filter (the saved flags by category id) holds for it.
     */
    public ArrayList<Category> getCategories(String key, Map<String, Category> filter) {
        ArrayList<Category> categories = new ArrayList<>();
        forEachEntry(key, entry -> {
            String name = entry.get("category_name");
            if (name == null) {
                return;
            }
            Category category = new Category(entry.get("category_id"), name);
            Category flags = filter != null ? filter.get(category.id) : null;
            if (flags != null) {
                category.hidden = flags.hidden;
                category.locked = flags.locked;
            }
            categories.add(category);
        });
        return categories;
    }

    /** All live channels (a playlist login's from its playlist), or null when none are stored. */
    public ArrayList<CategoryItem> getLiveStreams() {
        if ("playlist".equals(new SessionHolder(context, 5).getLoginType())) {
            return getPlaylistLive();
        }
        if (!jsonFile("json_live").exists()) {
            return null;
        }
        ArrayList<CategoryItem> channels = new ArrayList<>();
        forEachEntry("json_live", entry -> channels.add(liveItem(entry)));
        return channels;
    }

    public static CategoryItem liveItem(Map<String, String> entry) {
        CategoryItem item = new CategoryItem();
        item.id = entry.get("stream_id");
        item.name = text(entry.get("name"));
        item.imageUrl = text(entry.get("stream_icon"));
        item.categoryId = text(entry.get("category_id"));
        return item;
    }

    /** The movies whose name contains query, in any case. */
    public ArrayList<MovieItem> searchMovies(String query) {
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        ArrayList<MovieItem> movies = new ArrayList<>();
        forEachEntry("json_movie", entry -> {
            if (text(entry.get("name")).toLowerCase(Locale.ROOT).contains(needle)) {
                movies.add(movieItem(entry));
            }
        });
        return movies;
    }

    public static MovieItem movieItem(Map<String, String> entry) {
        MovieItem movie = new MovieItem();
        movie.streamId = entry.get("stream_id");
        movie.name = text(entry.get("name"));
        movie.imageUrl = text(entry.get("stream_icon"));
        movie.rating = text(entry.get("rating"));
        return movie;
    }

    /** The series whose name contains query, in any case. */
    public ArrayList<SeriesItem> getSeries(String query) {
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        ArrayList<SeriesItem> series = new ArrayList<>();
        forEachEntry("json_series", entry -> {
            if (text(entry.get("name")).toLowerCase(Locale.ROOT).contains(needle)) {
                series.add(seriesItem(entry));
            }
        });
        return series;
    }

    public static SeriesItem seriesItem(Map<String, String> entry) {
        return new SeriesItem(text(entry.get("name")), entry.get("series_id"), text(entry.get("cover")),
                text(entry.get("rating")), text(entry.get("category_id")));
    }

    /** Hands every movie to callback as a StreamItem of TYPE_MOVIE. */
    public void scanMovies(ItemCallback callback) {
        scan("json_movie", TYPE_MOVIE, "stream_icon", callback);
    }

    /** Hands every series to callback as a StreamItem of TYPE_SERIES. */
    public void scanSeries(ItemCallback callback) {
        scan("json_series", TYPE_SERIES, "cover", callback);
    }

    private void scan(String key, int type, String imageField, ItemCallback callback) {
        forEachEntry(key, entry -> callback.onItem(streamItem(type, entry.get("category_id"), entry.get(imageField))));
    }

    static StreamItem streamItem(int type, String categoryId, String imageUrl) {
        StreamItem item = new StreamItem();
        item.type = type;
        item.categoryId = text(categoryId);
        item.imageUrl = text(imageUrl);
        return item;
    }

    /** Whether countCache holds the counts of the stored file key for type. */
    public boolean hasCachedCounts(String type, String key) {
        File file = jsonFile(key);
        return file.exists() && countCache.isUpToDate(file, type);
    }

    /** The number of live channels in each category id. */
    public Map<String, Integer> getLiveCounts() {
        if (hasCachedCounts("live", "json_live")) {
            return countCache.getCounts("live");
        }
        HashMap<String, Integer> counts = new HashMap<>();
        scan("json_live", TYPE_LIVE, "stream_icon", new MapCollector(counts, TYPE_LIVE));
        return counts;
    }

    /** A query over the live list: told of each channel with its stream type ("live", "radio_streams"). */
    public interface LiveQuery {
        void onChannel(CategoryItem channel, String streamType);
    }

    public void query(LiveQuery query) {
        forEachEntry("json_live", entry -> query.onChannel(liveItem(entry), text(entry.get("stream_type"))));
    }

    // ---- the M3U playlist of a playlist login ----

    /** Stores the items of a playlist login, replacing any earlier playlist. */
    public void addPlaylistItems(ArrayList items) {
        prefs.edit().putString(KEY_PLAYLIST, new Gson().toJson(items)).apply();
    }

    public void clearPlaylistItems() {
        prefs.edit().remove(KEY_PLAYLIST).apply();
    }

    public ArrayList<CategoryItem> getPlaylistItems() {
        String json = prefs.getString(KEY_PLAYLIST, null);
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            ArrayList<CategoryItem> items = new Gson().fromJson(json, new TypeToken<ArrayList<CategoryItem>>() {
            }.getType());
            return items != null ? items : new ArrayList<>();
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    /** A playlist entry is a movie when its URL names a film or an episode rather than a channel. */
    public static boolean isPlaylistMovie(CategoryItem item) {
        String url = item.id == null ? "" : item.id.toLowerCase(Locale.ROOT);
        int query = url.indexOf('?');
        String path = query >= 0 ? url.substring(0, query) : url;
        return path.contains("/movie/") || path.contains("/series/")
                || path.endsWith(".mp4") || path.endsWith(".mkv") || path.endsWith(".avi")
                || path.endsWith(".mov") || path.endsWith(".webm") || path.endsWith(".flv");
    }

    public ArrayList<MovieItem> getPlaylistMovies() {
        ArrayList<MovieItem> movies = new ArrayList<>();
        for (CategoryItem item : getPlaylistItems()) {
            if (isPlaylistMovie(item)) {
                MovieItem movie = new MovieItem();
                movie.streamId = item.id;
                movie.name = text(item.name);
                movie.imageUrl = text(item.imageUrl);
                movie.rating = "";
                movies.add(movie);
            }
        }
        return movies;
    }

    public ArrayList<CategoryItem> getPlaylistLive() {
        ArrayList<CategoryItem> channels = new ArrayList<>();
        for (CategoryItem item : getPlaylistItems()) {
            if (!isPlaylistMovie(item)) {
                channels.add(item);
            }
        }
        return channels;
    }

    /**
     * Hands every playlist entry to callback as a StreamItem: TYPE_MOVIE or TYPE_LIVE, with the
     * group as its category id.
     */
    public void readFavorites(ItemCallback callback) {
        for (CategoryItem item : getPlaylistItems()) {
            callback.onItem(streamItem(isPlaylistMovie(item) ? TYPE_MOVIE : TYPE_LIVE, item.categoryId, item.imageUrl));
        }
    }

    // ---- streaming the files ----

    public interface EntryVisitor {
        void visit(Map<String, String> entry);
    }

    private static JsonReader open(File file) throws IOException {
        return new JsonReader(new BufferedReader(
                new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)));
    }

    /**
     * Visits each object of the stored list key with its plain fields as text (numbers too);
     * nested values are skipped. A missing or broken file ends the walk quietly.
     */
    public void forEachEntry(String key, EntryVisitor visitor) {
        File file = jsonFile(key);
        if (!file.exists()) {
            return;
        }
        try (JsonReader reader = open(file)) {
            forEachEntry(reader, visitor);
        } catch (Exception ignored) {
        }
    }

    static void forEachEntry(JsonReader reader, EntryVisitor visitor) throws IOException {
        if (reader.peek() != JsonToken.BEGIN_ARRAY) {
            return;
        }
        reader.beginArray();
        while (reader.hasNext()) {
            if (reader.peek() != JsonToken.BEGIN_OBJECT) {
                reader.skipValue();
                continue;
            }
            HashMap<String, String> entry = new HashMap<>();
            reader.beginObject();
            while (reader.hasNext()) {
                String field = reader.nextName();
                JsonToken token = reader.peek();
                if (token == JsonToken.STRING || token == JsonToken.NUMBER) {
                    entry.put(field, reader.nextString());
                } else if (token == JsonToken.BOOLEAN) {
                    entry.put(field, String.valueOf(reader.nextBoolean()));
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            visitor.visit(entry);
        }
        reader.endArray();
    }

    static String text(String value) {
        return value == null ? "" : value;
    }
}
