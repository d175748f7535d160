/*
 * Even gaps between the cards of a browsing screen's grid: the gap is split across each row by
 * column, so every card keeps the same width, and each row gets the same gap below it. The span
 * count is read from the grid's layout manager at each pass, so it follows setSpanCount.
 */
package app.config;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import g5.i0_2;

public final class GridSpacingDecoration extends i0_2 {
    public final GridLayoutManager layoutManager;

    public GridSpacingDecoration(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void a(Rect outRect, View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int spacing = parent.getResources().getDimensionPixelSize(R.dimen._4sdp);
        int spanCount = Math.max(1, layoutManager.getSpanCount());
        int column = position % spanCount;
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        outRect.bottom = spacing;
    }
}
