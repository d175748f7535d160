/*
 * Loads the movies (on the movie screen) or the series (on the series screen) of one category for
 * an online login. type 0 is a provider category, read from the stored list; 1 the favourites,
 * 2 the recently watched, both from the database; 3 the newest additions and 4 the best rated of
 * the stored list, RECENT_LIMIT of each. The callback hears onStart, then onDataLoaded with the
 * items and "1" ("0" when the list could not be read), on the main thread.
 */
package app.welmetro.loader;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

import app.config.AsyncTaskBase;
import app.listener.DetailCallback;
import app.model.MovieItem;
import app.model.SeriesItem;
import lantevik.welmetro.activity.SeriesActivity;
import lantevik.welmetro.utils.helper.AppHelper;
import lantevik.welmetro.utils.helper.DatabaseHelper;

public final class ContentListTask extends AsyncTaskBase {

    /** How many entries the newest and best-rated lists hold. */
    public static final int RECENT_LIMIT = 50;

    public final Activity activity;
    public final String categoryId;
    public final int type;
    public final DetailCallback callback;
    public final boolean series;
    public final ArrayList items = new ArrayList();

    public ContentListTask(Activity activity, String categoryId, int type, DetailCallback callback) {
        this(activity, categoryId, type, callback, activity instanceof SeriesActivity);
    }

    /** A list for another screen, such as a home screen's latest series: series picks the list. */
    public ContentListTask(Activity activity, String categoryId, int type, DetailCallback callback, boolean series) {
        this.activity = activity;
        this.categoryId = categoryId;
        this.type = type;
        this.callback = callback;
        this.series = series;
    }

    @Override
    public void onPreExecute() {
        callback.onStart();
    }

    @Override
    public String doInBackground() {
        try {
            if (type == 1 || type == 2) {
                DatabaseHelper database = new DatabaseHelper(activity);
                String table = (type == 1 ? "fav_" : "recent_") + (series ? "series" : "movie");
                items.addAll(series ? database.loadSeries(table, false) : database.loadMovies(table, false));
                database.close();
                return "1";
            }
            ArrayList<JSONObject> entries = entries(new AppHelper(activity), series ? "json_series" : "json_movie");
            if (type == 3) {
                String field = series ? "last_modified" : "added";
                entries.sort(Comparator.comparingLong((JSONObject e) -> e.optLong(field)).reversed());
            } else if (type == 4) {
                entries.sort(Comparator.comparingDouble((JSONObject e) -> e.optDouble("rating", 0)).reversed());
            }
            for (JSONObject entry : entries) {
                if (type == 0 && !categoryId.equals(entry.optString("category_id"))) continue;
                if (type != 0 && items.size() >= RECENT_LIMIT) break;
                items.add(series ? seriesItem(entry) : movieItem(entry));
            }
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public void onPostExecute(Object result) {
        callback.onDataLoaded(items, (String) result);
    }

    /** The objects of the stored list key, in the stored order; empty when there is none. */
    static ArrayList<JSONObject> entries(AppHelper store, String key) throws Exception {
        ArrayList<JSONObject> entries = new ArrayList<>();
        String json = store.readJson(key);
        JSONArray list = json.isEmpty() ? new JSONArray() : new JSONArray(json);
        for (int i = 0; i < list.length(); i++) {
            JSONObject entry = list.optJSONObject(i);
            if (entry != null) entries.add(entry);
        }
        return entries;
    }

    static MovieItem movieItem(JSONObject entry) {
        MovieItem movie = new MovieItem();
        movie.streamId = entry.optString("stream_id");
        movie.name = entry.optString("name");
        movie.imageUrl = entry.optString("stream_icon");
        movie.rating = entry.optString("rating");
        return movie;
    }

    static SeriesItem seriesItem(JSONObject entry) {
        return new SeriesItem(entry.optString("name"), entry.optString("series_id"), entry.optString("cover"),
                entry.optString("rating"), entry.optString("category_id"));
    }
}
