/*
 * Loads one catalogue of the signed-in provider for a home screen: type 1 live TV, 2 movies, 3
 * series. It downloads the section's categories and streams from player_api.php with the stored
 * account and keeps them as the stored lists (json_live_cat and json_live, ...), with the list's
 * size. The callback hears onStart, then onToggleResult with "1" when both lists were stored and
 * "0" when the server could not be reached or sent no list, on the main thread.
 */
package app.welmetro.loader;

import android.app.Activity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.callback.DataCallback;
import app.config.AsyncTaskBase;
import app.session.SessionHolder;
import lantevik.welmetro.utils.helper.AppHelper;

public final class CatalogLoadTask extends AsyncTaskBase {

    public final Activity activity;
    public final int type;
    public final DataCallback callback;

    public CatalogLoadTask(Activity activity, int type, DataCallback callback) {
        this.activity = activity;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onPreExecute() {
        callback.onStart();
    }

    @Override
    public String doInBackground() {
        String name = type == 1 ? "live" : type == 2 ? "movie" : "series";
        String action = type == 1 ? "get_live" : type == 2 ? "get_vod" : "get_series";
        boolean stored = download(action + "_categories", "json_" + name + "_cat", null)
                && download(type == 3 ? action : action + "_streams", "json_" + name, name + "_size_all");
        return stored ? "1" : "0";
    }

    @Override
    public void onPostExecute(Object result) {
        callback.onToggleResult((String) result, "");
        shutDown();
    }

    /** Whether the answer is a JSON list (possibly empty), not an error object or page. */
    private static boolean isList(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            int c;
            do {
                c = in.read();
            } while (c != -1 && Character.isWhitespace(c));
            return c == '[';
        }
    }

    /** Downloads one list and stores it under key, with its entry count under sizeKey if given. */
    private boolean download(String action, String key, String sizeKey) {
        SessionHolder session = new SessionHolder(activity, 5);
        AppHelper store = new AppHelper(activity);
        File file = null;
        try {
            file = store.getTempFile();
            if (!app.config.AppHelper.downloadFile(session.encryptServerPath("player_api.php"),
                    session.getUsername(), session.getPassword(), action, file)) {
                return false;
            }
            int count = AppHelper.countEntries(file);
            if (!isList(file) || !store.saveJsonFile(file, key)) {
                return false;
            }
            if (sizeKey != null) {
                store.putInt(sizeKey, count);
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (file != null) {
                file.delete();
            }
        }
    }
}
