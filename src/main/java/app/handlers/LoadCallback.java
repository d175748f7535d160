/*
 * Live TV's load results: kind 0 the channels of the chosen category (ChannelLoadTask), kind 1
 * the category list (ContentLoadTask). The category spinner shows while categories load; each
 * result goes to the screen's handler once the screen's spinner is down, unless it is closing.
 */
package app.handlers;

import android.view.View;

import java.util.ArrayList;

import lantevik.welmetro.activity.LiveTvActivity;

public final class LoadCallback implements listeners.ListCallback, listeners.DetailCallback {
    public final LiveTvActivity activity;
    public final int kind;

    public LoadCallback(LiveTvActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onStart() {
        if (kind == 1) {
            activity.categoryLoadingBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEnd(ArrayList items, String status) {
        if (activity.isFinishing()) {
            return;
        }
        if (kind == 0) {
            activity.loadingBar.setVisibility(View.GONE);
            LiveTvActivity.handleChannelsResult(activity, status, items);
        } else {
            LiveTvActivity.handleCategoriesResult(activity, status, items);
        }
    }
}
