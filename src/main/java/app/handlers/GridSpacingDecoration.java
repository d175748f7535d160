/*
 * Gives RecyclerView items laid out by a GridLayoutManager even horizontal gaps and a fixed bottom
 * gap. Any other layout manager gets no offsets.
 */
package app.handlers;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import g5.i0_2;

public final class GridSpacingDecoration extends i0_2 {
    private final int spacing;
    private final int bottom;

    public GridSpacingDecoration(int spacing, int bottom) {
        this.spacing = spacing;
        this.bottom = bottom;
    }

    @Override
    public final void a(Rect outRect, View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // A view with NO_POSITION is left without offsets.
        if (position == RecyclerView.NO_POSITION) return;

        if (parent.getLayoutManager() instanceof GridLayoutManager layoutManager) {
            int spanCount = layoutManager.getSpanCount();
            int column = position % spanCount;
            // Splitting spacing by column keeps every item the same width. With spacing 12 and
            // spanCount 3, column 0 gets left 0 and right 8, column 1 gets 4 and 4, and column 2
            // gets 8 and 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            outRect.bottom = bottom;
        }
    }
}
