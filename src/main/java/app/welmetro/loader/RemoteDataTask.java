/*
 * One background load per constructor. A player_api form with a listener: the channel's short
 * guide (get_short_epg) from the logged-in provider, handed to an EpgListener as EpgEntry rows. A
 * movie screen with a group name: the movies of that group in the stored M3U playlist. A search
 * screen with a query: the stored series whose names contain it. A CallbackHandler with a form:
 * the free trial request (get_trial), sent to the app's default provider address. Every result
 * reaches its callback on the main thread; load and execute both start the task.
 */
package app.welmetro.loader;

import android.app.Activity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ApiClient;
import app.callback.CallbackHandler;
import app.callback.DetailCallback;
import app.config.AppHelper;
import app.config.AsyncTaskBase;
import app.model.CategoryItem;
import app.model.EpgEntry;
import app.model.MovieItem;
import app.session.SessionHolder;
import jl.f0_2;
import listener.EpgListener;
import listeners.ListCallback;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.SearchActivity;

public final class RemoteDataTask extends AsyncTaskBase {

    /** 0 short guide, 1 playlist movies of a group, 2 series search, 3 free trial. */
    public final int kind;
    public final Activity activity;
    public final Object callback;
    /** The form of kinds 0 and 3, the group name of kind 1, the query of kind 2. */
    public final Object request;
    public final ArrayList items = new ArrayList();
    public String message = "";

    public RemoteDataTask(Activity activity, EpgListener listener, f0_2 form) {
        this(0, activity, listener, form);
    }

    public RemoteDataTask(MovieActivity activity, String category, ListCallback callback) {
        this(1, activity, callback, category);
    }

    public RemoteDataTask(SearchActivity activity, String query, DetailCallback callback) {
        this(2, activity, callback, query);
    }

    public RemoteDataTask(CallbackHandler callback, f0_2 form) {
        this(3, null, callback, form);
    }

    private RemoteDataTask(int kind, Activity activity, Object callback, Object request) {
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
        this.request = request;
    }

    public void load() {
        execute();
    }

    @Override
    public void onPreExecute() {
        switch (kind) {
            case 0 -> ((EpgListener) callback).onStart();
            case 1 -> ((ListCallback) callback).onStart();
            case 2 -> ((DetailCallback) callback).onStart();
            default -> ((CallbackHandler) callback).onStart();
        }
    }

    @Override
    public String doInBackground() {
        try {
            switch (kind) {
                case 0: {
                    String url = new SessionHolder(activity, 5).encryptServerPath("player_api.php");
                    JSONArray listings = new JSONObject(AppHelper.fetchWithFallback(url, (f0_2) request)).optJSONArray("epg_listings");
                    for (int i = 0; listings != null && i < listings.length(); i++) {
                        JSONObject row = listings.getJSONObject(i);
                        items.add(new EpgEntry(row.optString("title"), row.optString("start_timestamp"), row.optString("stop_timestamp")));
                    }
                    return "1";
                }
                case 1: {
                    String group = (String) request;
                    for (CategoryItem item : new lantevik.welmetro.utils.helper.AppHelper(activity).getPlaylistItems()) {
                        if (lantevik.welmetro.utils.helper.AppHelper.isPlaylistMovie(item) && group.equals(item.categoryId)) {
                            MovieItem movie = new MovieItem();
                            movie.streamId = item.id;
                            movie.name = item.name;
                            movie.imageUrl = item.imageUrl;
                            movie.rating = "";
                            items.add(movie);
                        }
                    }
                    return "1";
                }
                case 2:
                    items.addAll(new lantevik.welmetro.utils.helper.AppHelper(activity).getSeries((String) request));
                    return "1";
                default: {
                    String url = ApiClient.fixedUrl("https://default-dns.example") + "/player_api.php";
                    JSONObject answer = new JSONObject(AppHelper.fetchWithFallback(url, (f0_2) request));
                    JSONObject user = answer.optJSONObject("user_info");
                    message = answer.optString("message", "");
                    return user != null && user.optInt("auth") == 1 ? "1" : "0";
                }
            }
        } catch (Exception e) {
            message = String.valueOf(e.getMessage());
            return "0";
        }
    }

    @Override
    public void onPostExecute(Object result) {
        String status = (String) result;
        switch (kind) {
            case 0 -> ((EpgListener) callback).showEpg(items);
            case 1 -> ((ListCallback) callback).onEnd(items, status);
            case 2 -> ((DetailCallback) callback).onResult(items, status);
            default -> ((CallbackHandler) callback).onTrialResult(status, message);
        }
    }
}
