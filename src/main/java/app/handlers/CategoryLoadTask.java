/*
 * One background job per constructor. Kinds 2, 4 and 5 (the live, movie and series screens, and
 * the series settings page through load) download the provider's live, movie or series categories
 * (get_live_categories, get_vod_categories, get_series_categories) into the stored category list;
 * when there was none yet, the screen loads its categories again from the new list. Kind 10 empties
 * the internal and external cache folders for the clear-data page. Kind 0 checks that a single
 * stream address answers, then saves it and opens the single stream screen, or says that it failed.
 */
package app.handlers;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.nemosofts.material.Toasty;

import com.homeplayer.pro.R;

import java.io.File;

import app.config.AsyncTaskBase;
import app.session.SessionHolder;
import app.settings.ClearDataFragment;
import lantevik.welmetro.activity.AddSingleURLActivity;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.SeriesActivity;
import lantevik.welmetro.utils.helper.AppHelper;

public final class CategoryLoadTask extends AsyncTaskBase {

    public final int kind;
    public final Object owner;
    public final Context context;
    /** The display name and address of kind 0. */
    public final String name;
    public final String url;
    /** The cache folders of kind 10; the external one may be null. */
    public final File cacheDir;
    public final File externalCacheDir;

    public CategoryLoadTask(Activity activity, int kind) {
        this(kind, activity, activity, null, null, null, null);
    }

    /** The series categories, for the series settings page. */
    public CategoryLoadTask(Fragment fragment) {
        this(5, fragment, fragment.requireContext(), null, null, null, null);
    }

    public CategoryLoadTask(ClearDataFragment fragment, File cacheDir, File externalCacheDir, int kind) {
        this(kind, fragment, fragment.requireContext(), null, null, cacheDir, externalCacheDir);
    }

    public CategoryLoadTask(AddSingleURLActivity activity, String name, String url, int kind) {
        this(kind, activity, activity, name, url, null, null);
    }

    private CategoryLoadTask(int kind, Object owner, Context context, String name, String url, File cacheDir, File externalCacheDir) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
        this.name = name;
        this.url = url;
        this.cacheDir = cacheDir;
        this.externalCacheDir = externalCacheDir;
    }

    public void load() {
        execute();
    }

    @Override
    public void onPreExecute() {
        if (kind == 0) {
            AddSingleURLActivity.setLoading((AddSingleURLActivity) owner, false);
        } else if (kind == 10) {
            ((ClearDataFragment) owner).progressDialog.show();
        }
    }

    @Override
    public String doInBackground() {
        switch (kind) {
            case 0:
                // Only the answer's status is read: a live stream's body never ends.
                try (okhttp3.Response response = app.config.AppHelper.HTTP_CLIENT.client
                        .newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
                    return response.isSuccessful() ? "1" : "0";
                } catch (Exception e) {
                    return "0";
                }
            case 10:
                deleteContents(cacheDir);
                deleteContents(externalCacheDir);
                return "1";
            default:
                return downloadCategories();
        }
    }

    /** "1" when the categories were stored, "2" when they were the first ones stored, else "0". */
    private String downloadCategories() {
        String action = kind == 2 ? "get_live_categories" : kind == 4 ? "get_vod_categories" : "get_series_categories";
        String key = kind == 2 ? "json_live_cat" : kind == 4 ? "json_movie_cat" : "json_series_cat";
        SessionHolder session = new SessionHolder(context, 5);
        AppHelper store = new AppHelper(context);
        File download = null;
        try {
            boolean first = !store.jsonFile(key).exists();
            download = store.getTempFile();
            if (!app.config.AppHelper.downloadFile(session.encryptServerPath("player_api.php"), session.getUsername(),
                    session.getPassword(), action, download) || AppHelper.countEntries(download) == 0) {
                return "0";
            }
            return store.saveJsonFile(download, key) ? (first ? "2" : "1") : "0";
        } catch (Exception e) {
            return "0";
        } finally {
            if (download != null) download.delete();
        }
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) deleteContents(file);
            file.delete();
        }
    }

    @Override
    public void onPostExecute(Object result) {
        String status = (String) result;
        switch (kind) {
            case 0: {
                AddSingleURLActivity activity = (AddSingleURLActivity) owner;
                if (activity.isFinishing()) return;
                if ("1".equals(status)) {
                    activity.dbHelper.addSingleStream(name, url);
                    new AddUrlUiTask(activity, 1).run();
                } else {
                    AddSingleURLActivity.setLoading(activity, true);
                    Toasty.makeText(activity, activity.getString(R.string.err_server_not_connected), 0);
                }
                return;
            }
            case 10: {
                ClearDataFragment fragment = (ClearDataFragment) owner;
                fragment.progressDialog.dismiss();
                if (!fragment.isViewReady()) return;
                fragment.cacheSize = "0 MB";
                fragment.refreshItems();
                fragment.adapter.notifyDataSetChanged();
                Toasty.makeText(fragment.requireActivity(), fragment.getString(R.string.clear_cache) + " Success", 1);
                return;
            }
            default: {
                // The first categories of this login: the screen that asked reads them again.
                if (!"2".equals(status) || !(owner instanceof Activity) || ((Activity) owner).isFinishing()) return;
                Handler handler = new Handler(Looper.getMainLooper());
                if (owner instanceof LiveTvActivity) handler.post(new LiveTvTask((LiveTvActivity) owner, 1));
                else if (owner instanceof MovieActivity) handler.post(new MovieSearchRunnable((MovieActivity) owner, 4));
                else if (owner instanceof SeriesActivity) handler.post(new SeriesActionRunnable((SeriesActivity) owner, 4));
            }
        }
    }
}
