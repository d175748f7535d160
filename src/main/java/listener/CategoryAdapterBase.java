/*
 * Receives a page of the live player's channels (pageSize at most): the new channels join the
 * player's list (replacing it when replace is set), the page count moves on, and a short or empty
 * page, or reaching the category's known total, marks the last page. The open channel list is
 * redrawn, then the continuation given by the caller runs.
 */
package listener;

import java.util.ArrayList;
import java.util.HashSet;

import app.model.CategoryItem;
import config.ApiConfig;
import lantevik.welmetro.activity.ExoPlayerLiveActivity;
import live.HideControllerRunnable;

public final class CategoryAdapterBase implements listeners.DetailCallback {
    public final int pageSize;
    public final ExoPlayerLiveActivity activity;
    public final HideControllerRunnable onPageComplete;
    public final boolean replace;

    public CategoryAdapterBase(int pageSize, ExoPlayerLiveActivity activity, HideControllerRunnable onPageComplete, boolean replace) {
        this.pageSize = pageSize;
        this.activity = activity;
        this.onPageComplete = onPageComplete;
        this.replace = replace;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd(ArrayList items, String status) {
        ExoPlayerLiveActivity a = activity;
        a.isLoadingPage = false;
        if (a.isFinishing()) return;
        if ("1".equals(status) && (replace || !items.isEmpty())) {
            if (replace) ApiConfig.liveItems.clear();
            HashSet<String> known = new HashSet<>();
            for (CategoryItem item : ApiConfig.liveItems) known.add(item.id);
            for (Object item : items) {
                if (known.add(((CategoryItem) item).id)) ApiConfig.liveItems.add((CategoryItem) item);
            }
            a.totalPages++;
            if (items.size() < pageSize || (a.remainingCount > 0 && ApiConfig.liveItems.size() >= a.remainingCount)) {
                a.isLastPage = true;
            }
            if (a.channelAdapter != null) a.channelAdapter.notifyDataSetChanged();
        } else {
            a.isLastPage = true;
        }
        if (onPageComplete != null) onPageComplete.run();
    }
}
