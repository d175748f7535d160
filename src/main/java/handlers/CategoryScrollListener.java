/*
 * While a category list scrolls (kind 0 movies, any other value series), its rows are rebound, and
 * the selected row would take the TV focus back each time; the adapter's auto focus is therefore
 * off during the scroll and on again once the list rests.
 */
package handlers;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.CategoryAdapter2;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.SeriesActivity;

public final class CategoryScrollListener extends RecyclerView.OnScrollListener {
    public final Object activity;
    public final int kind;

    public CategoryScrollListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        CategoryAdapter2 adapter = kind == 0 ? ((MovieActivity) activity).categoryAdapter
                : ((SeriesActivity) activity).categoryAdapter;
        if (adapter != null) {
            adapter.autoFocusEnabled = newState == RecyclerView.SCROLL_STATE_IDLE;
        }
    }
}
