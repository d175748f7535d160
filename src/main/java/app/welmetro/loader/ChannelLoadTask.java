/*
 * Loads the live channels of one category for an online login. type 0 is a provider category
 * (LiveDataHelper); 1 the favourites and 2 the recently watched, from the database; 3 the newest
 * channels of the stored list (ContentListTask.RECENT_LIMIT of them). page 0 loads them all, a
 * page from 1 on only that block of PAGE_SIZE, as the live player pages through a category. The
 * callback hears onStart, then onEnd with the channels and "1" ("0" when they could not be read),
 * on the main thread.
 */
package app.welmetro.loader;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;

import app.config.AsyncTaskBase;
import app.model.CategoryItem;
import lantevik.welmetro.utils.helper.AppHelper;
import lantevik.welmetro.utils.helper.DatabaseHelper;
import lantevik.welmetro.utils.helper.LiveDataHelper;
import listeners.DetailCallback;

public final class ChannelLoadTask extends AsyncTaskBase {

    public static final int PAGE_SIZE = 20;

    public final Activity activity;
    public final int page;
    public final String categoryId;
    public final int type;
    public final DetailCallback callback;
    public final ArrayList<CategoryItem> items = new ArrayList<>();

    public ChannelLoadTask(Activity activity, int page, String categoryId, int type, DetailCallback callback) {
        this.activity = activity;
        this.page = page;
        this.categoryId = categoryId;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onPreExecute() {
        callback.onStart();
    }

    @Override
    public String doInBackground() {
        try {
            ArrayList<CategoryItem> channels = new ArrayList<>();
            if (type == 1 || type == 2) {
                DatabaseHelper database = new DatabaseHelper(activity);
                channels.addAll(database.loadLive(type == 1 ? "fav_live" : "recent_live", false));
                database.close();
            } else if (type == 3) {
                ArrayList<Map<String, String>> entries = new ArrayList<>();
                new LiveDataHelper(activity).forEachEntry("json_live", entries::add);
                entries.sort(Comparator.comparingLong((Map<String, String> e) -> (long) ContentListTask.number(e.get("added"))).reversed());
                for (Map<String, String> entry : entries) {
                    if (channels.size() >= ContentListTask.RECENT_LIMIT) break;
                    channels.add(AppHelper.liveItem(entry));
                }
            } else {
                channels.addAll(new LiveDataHelper(activity).getLiveByCategory(categoryId));
            }
            if (page > 0) {
                int from = Math.min((page - 1) * PAGE_SIZE, channels.size());
                items.addAll(channels.subList(from, Math.min(from + PAGE_SIZE, channels.size())));
            } else {
                items.addAll(channels);
            }
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public void onPostExecute(Object result) {
        callback.onEnd(items, (String) result);
    }
}
