/*
 * Holds one of the filter screens as owner. DispatchRunnable kinds 24 and 25 read owner to run
 * the delayed search of the two live filter screens. As a loader callback it hands results to
 * owner: the channels of a category to FilterActivity (ChannelLoadTask), the categories to
 * FilterPlaylistActivity and FilterCategoriesActivity (ContentLoadTask).
 */
package app.handlers;

import android.view.View;

import java.util.ArrayList;

import lantevik.welmetro.activity.FilterActivity;
import lantevik.welmetro.activity.FilterCategoriesActivity;
import lantevik.welmetro.activity.FilterPlaylistActivity;
import listeners.DetailCallback;
import listeners.ListCallback;

public final class FilterHolder implements ListCallback, DetailCallback {

    public final Object owner;

    public FilterHolder(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        if (owner instanceof FilterActivity activity) {
            if (!activity.isFinishing()) activity.progressDialog.show();
        } else if (owner instanceof FilterCategoriesActivity activity) {
            activity.progressBar.setVisibility(View.VISIBLE);
        } else {
            ((FilterPlaylistActivity) owner).progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEnd(ArrayList items, String status) {
        if (owner instanceof FilterActivity activity) {
            activity.setChannels(items, status);
        } else if (owner instanceof FilterCategoriesActivity activity) {
            activity.setCategories(items, status);
        } else {
            ((FilterPlaylistActivity) owner).setCategories(items, status);
        }
    }
}
