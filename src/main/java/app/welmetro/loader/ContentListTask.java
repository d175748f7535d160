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
import java.util.Map;

import app.config.AsyncTaskBase;
import app.listener.DetailCallback;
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
            // The stored list is streamed; a category keeps only its own entries.
            ArrayList<Map<String, String>> entries = new ArrayList<>();
            new AppHelper(activity).forEachEntry(series ? "json_series" : "json_movie", entry -> {
                if (type != 0 || categoryId.equals(entry.get("category_id"))) entries.add(entry);
            });
            if (type == 3) {
                String field = series ? "last_modified" : "added";
                entries.sort(Comparator.comparingLong((Map<String, String> e) -> (long) number(e.get(field))).reversed());
            } else if (type == 4) {
                entries.sort(Comparator.comparingDouble((Map<String, String> e) -> number(e.get("rating"))).reversed());
            }
            for (Map<String, String> entry : entries) {
                if (type != 0 && items.size() >= RECENT_LIMIT) break;
                items.add(series ? AppHelper.seriesItem(entry) : AppHelper.movieItem(entry));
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

    /** A field's number, such as a timestamp or a rating; 0 when it holds none. */
    static double number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
