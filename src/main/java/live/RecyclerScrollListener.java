/*
 * The live player's channel list: when it is scrolled down to its last five rows, the next page of
 * the category's channels is asked for (the player itself decides whether paging is on, a page is
 * already loading or the last one came).
 */
package live;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.MultiTypeAdapter2;
import lantevik.welmetro.activity.ExoPlayerLiveActivity;

public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final ExoPlayerLiveActivity activity;
    public final LinearLayoutManager layoutManager;
    public final MultiTypeAdapter2 adapter;

    public RecyclerScrollListener(ExoPlayerLiveActivity activity, LinearLayoutManager layoutManager, MultiTypeAdapter2 adapter) {
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.adapter = adapter;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 5) {
            activity.loadNextPage(null);
        }
    }
}
