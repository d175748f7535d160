/*
 * The local storage screen's callback: the answer to its read permission request (granted, the
 * device's videos are loaded), the folder picked in its folder list (the grid shows that folder's
 * videos), and the screen that a tapped video of the grid is played from.
 */
package handlers;

import android.app.Activity;
import android.widget.Toast;

import com.homeplayer.pro.R;

import app.handlers.CategoryLoader;
import app.model.Category;
import app.ui.PositionCallback;
import lantevik.welmetro.activity.LocalStorageActivity;

public final class LocalStorageCallback implements g.b_2, ActivityProvider, PositionCallback {

    public final LocalStorageActivity activity;

    public LocalStorageCallback(LocalStorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object result) {
        if (Boolean.TRUE.equals(result)) {
            new CategoryLoader(activity, 6).execute();
        } else {
            Toast.makeText(activity, activity.getString(R.string.err_cannot_use_features), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void onPositionSelected(int position) {
        if (position < 0 || position >= activity.folders.size()) return;
        activity.selectedFolder = ((Category) activity.folders.get(position)).name;
        activity.showVideos(activity.getFilteredVideos());
    }
}
