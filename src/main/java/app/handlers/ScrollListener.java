/*
 * The scroll listener of Live TV's lists. Kind 0, the modern channel list: scrolling down starts
 * the channel logos of the next rows ahead of time. Kind 1, the category list: as with the other
 * category lists, the selected row does not take the focus back while the list scrolls.
 */
package app.handlers;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lantevik.welmetro.activity.LiveTvActivity;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final LiveTvActivity activity;
    public final int kind;

    public ScrollListener(LiveTvActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (kind != 0 || dy <= 0 || activity.channelSearchAdapter == null) return;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager layoutManager) {
            int last = layoutManager.findLastVisibleItemPosition();
            if (last != RecyclerView.NO_POSITION) {
                activity.channelSearchAdapter.preloadRange(last + 1, 10);
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (kind == 1 && activity.categoryAdapter != null) {
            activity.categoryAdapter.autoFocusEnabled = newState == RecyclerView.SCROLL_STATE_IDLE;
        }
    }
}
