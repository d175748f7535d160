/*
 * Lists clear options for the app's cache and, for some login types, stored channels, movies,
 * series and playback history. setupViews measures the internal and external cache folders once,
 * builds the rows and gives them to a MultiTypeAdapter whose ActivityBridge leads clicks back
 * here. showClearingDialog shows progress and runs the clearing task half a second later on the
 * main thread.
 */
package app.settings;

import android.os.Handler;
import android.os.Looper;

import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.FormatUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.handlers.ActivityBridge;
import app.api.MultiTaskRunnable2;
import app.models.SettingItem;
import app.session.SessionHolder;
import app.ui.MultiTypeAdapter;

import lantevik.welmetro.utils.helper.DatabaseHelper;

public class ClearDataFragment extends BaseSettingFragment {

    public MultiTypeAdapter adapter;
    public final ArrayList<SettingItem> items = new ArrayList<>();
    public RecyclerView list;
    public ProgressDialog progressDialog;
    public boolean isLoading = false;
    public boolean isClearing = false;
    public boolean isCacheCleared = false;
    public boolean isDataCleared = false;
    public boolean isDone = false;
    public String cacheSize;
    public SessionHolder preferences;
    public DatabaseHelper dataHelper;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_setting_clear_data;
    }

    @Override
    public final void setupViews() {
        preferences = new SessionHolder(requireContext(), 5);
        dataHelper = new DatabaseHelper(requireContext());
        progressDialog = new ProgressDialog(requireActivity());
        list = (RecyclerView) findView(R.id.rv);
        list.setLayoutManager(new LinearLayoutManager(
                requireContext(), RecyclerView.VERTICAL, false));
        // A null adapter makes the coming refreshItems build and attach a new one instead of only
        // notifying an old one.
        adapter = null;
        try {
            long sizeBytes = computeFolderSize(requireContext().getCacheDir())
                    + computeFolderSize(requireContext().getExternalCacheDir());
            cacheSize = FormatUtils.formatFileSize(sizeBytes);
        } catch (Exception e) {
            cacheSize = "0 MB";
        }
        refreshItems();
    }

    /**
     * Sums file sizes in bytes, recursing into folders. A null or unreadable directory, such as a
     * missing external cache, throws or yields null from listFiles, which is caught and counts as
     * 0; a failing subfolder only drops its own share.
     */
    public static long computeFolderSize(File dir) {
        long size = 0;
        try {
            File[] files = dir.listFiles();
            Objects.requireNonNull(files);
            for (File child : files) {
                if (child != null && child.isDirectory()) {
                    size += computeFolderSize(child);
                } else if (child != null && child.isFile()) {
                    size += child.length();
                }
            }
        } catch (Exception ignored) {
        }
        return size;
    }

    public final void showAlreadyCleared(boolean showPopup) {
        // With showPopup false the call does nothing, letting callers stay silent.
        if (showPopup) {
            Toasty.makeText(requireActivity(),
                    getString(R.string.already_cleared), 2);
        }
    }

    public final void showClearingDialog(String primary, String secondary) {
        progressDialog.show();
        // The 500 ms delay lets the progress dialog appear before the posted task runs on the main
        // looper.
        new Handler(Looper.getMainLooper()).postDelayed(
                new MultiTaskRunnable2(this, primary, secondary, 27),
                500
        );
    }

    @Override
    public final void onDestroy() {
        // Close errors are ignored so super.onDestroy always runs.
        try {
            if (dataHelper != null) {
                dataHelper.close();
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        try {
            // The dialog is dismissed here so it doesn't stay on screen after the view is gone,
            // for example while the delayed task is still pending.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
        super.onDestroyView();
    }

    public final void refreshItems() {
        // The list is cleared and refilled in place, never replaced, because the adapter was built
        // around this same object.
        items.clear();
        items.add(new SettingItem(
                getString(R.string.clear_cache) + " " + cacheSize,
                R.drawable.ic_clean_code));
        String loginType = preferences.getLoginType();
        // Only one_ui and stream logins get the five data rows; other types see just the cache
        // row.
        if (loginType.equals("one_ui") || loginType.equals("stream")) {
            items.add(new SettingItem(
                    getString(R.string.clear_channels),
                    R.drawable.ic_trash));
            items.add(new SettingItem(
                    getString(R.string.clear_movies),
                    R.drawable.ic_trash));
            items.add(new SettingItem(
                    getString(R.string.clear_series),
                    R.drawable.ic_trash));
            items.add(new SettingItem(
                    getString(R.string.clear_playback_movies),
                    R.drawable.ic_trash));
            items.add(new SettingItem(
                    getString(R.string.clear_playback_episodes),
                    R.drawable.ic_trash));
        }
        if (adapter == null) {
            adapter = new MultiTypeAdapter(items, new ActivityBridge(this, 19), 0);
            list.setAdapter(adapter);
            requestTvFocus(list);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

}
