/*
 * On a TV the movie (kind 3) and series (any other kind) grids are narrower than the screen
 * estimate the card adapter starts from, so once the grid is laid out the card height is worked
 * out from its real size (ChannelAdapter.computeColumnWidth). A new height is kept on the screen
 * for the next adapter, and the current adapter's cards are rebuilt at that height.
 */
package listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ChannelAdapter;
import app.ui.MovieCardAdapter;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.SeriesActivity;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final Object activity;
    public final int kind;

    public LayoutChangeListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        RecyclerView grid = (RecyclerView) view;
        int height = ChannelAdapter.computeColumnWidth(grid);
        if (height <= 0) return;
        MovieCardAdapter adapter;
        if (kind == 3) {
            MovieActivity movieActivity = (MovieActivity) activity;
            if (movieActivity.savedPosition == height) return;
            movieActivity.savedPosition = height;
            adapter = movieActivity.movieAdapter;
        } else {
            SeriesActivity seriesActivity = (SeriesActivity) activity;
            if (seriesActivity.pageIndex == height) return;
            seriesActivity.pageIndex = height;
            adapter = seriesActivity.movieAdapter;
        }
        if (adapter == null || adapter.cardHeightOverride == height) return;
        adapter.cardHeightOverride = height;
        adapter.imageWidth = 0;
        adapter.imageHeight = 0;
        // The height is read when a card is created, so the cards are made again after this
        // layout pass.
        grid.post(() -> {
            grid.setAdapter(null);
            grid.getRecycledViewPool().clear();
            grid.setAdapter(adapter);
        });
    }
}
