/*
 * Receives the app backend's answer to the launcher's /app_info request (kind 2). The answer's
 * message holds the update details and the app's settings: the settings (maintenance, VPN and
 * developer gates, orientation, login options, about texts) are stored in the app's preferences,
 * the provider address lists (xui_dns, stream_dns) and the login-method screen's pages
 * (select_page) replace the saved ones, and the update details go to the listener, or null when
 * the request failed, so the launcher goes on without an update.
 * Any other kind is the settings screen's update check: only the update details go to its
 * UpdateCheckCallback.
 */
package callback;

import android.content.ContentValues;
import android.content.SharedPreferences;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import api.AppInfoResponseListener;
import app.api.ApiResponse;
import app.api.ResponseCallback;
import app.api.UpdateCheckCallback;
import app.api.UpdateInfo;
import app.session.SessionHolder;
import lantevik.welmetro.utils.helper.DatabaseHelper;

public final class ApiCallback implements ResponseCallback {

    public final Object target;
    public final int kind;

    public ApiCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResponse(ApiResponse response) {
        if (kind != 2) {
            boolean answered = response.isSuccessful() && response.message instanceof JSONObject;
            ((UpdateCheckCallback) target).onUpdateChecked(answered ? new UpdateInfo((JSONObject) response.message) : null);
            return;
        }
        AppInfoResponseListener listener = (AppInfoResponseListener) target;
        UpdateInfo info = null;
        if (response.isSuccessful() && response.message instanceof JSONObject) {
            JSONObject appInfo = (JSONObject) response.message;
            saveSettings(listener, appInfo);
            info = new UpdateInfo(appInfo);
        }
        listener.onUpdateChecked(info);
    }

    private static void saveSettings(AppInfoResponseListener listener, JSONObject appInfo) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) new SessionHolder(listener.activity, 5).third;
        for (Iterator<String> keys = appInfo.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = appInfo.opt(key);
            if (key.startsWith("android_")) {
                continue;
            }
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            }
        }
        editor.apply();
        DatabaseHelper database = new DatabaseHelper(listener.activity);
        saveList(database, "tbl_dns_xui", appInfo.optJSONArray("xui_dns"), "dns_title", "name", "dns_url", "url");
        saveList(database, "tbl_dns_stream", appInfo.optJSONArray("stream_dns"), "dns_title", "name", "dns_url", "url");
        saveList(database, "select_page", appInfo.optJSONArray("select_page"), "select_page_id", "id", "title", "title",
                "redirect_type", "redirect_type", "page_data", "page_data");
        database.close();
    }

    /** Replaces the table's rows with the entries; columns pairs each column with the entry's key. */
    private static void saveList(DatabaseHelper database, String table, JSONArray entries, String... columns) {
        if (entries == null) {
            return;
        }
        database.db.delete(table, null, null);
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.optJSONObject(i);
            if (entry == null) {
                continue;
            }
            ContentValues values = new ContentValues();
            for (int c = 0; c < columns.length; c += 2) {
                values.put(columns[c], entry.optString(columns[c + 1]));
            }
            database.db.insert(table, null, values);
        }
    }
}
