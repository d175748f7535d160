/*
 * Forwards an item action from a home section row to the ContentAdapter, opening a series or a
 * movie depending on which overload is called. The section position comes from
 * positionProvider.b() at call time, and the item index is passed through unchanged.
 */
package app.ui;

import app.model.MovieItem;
import app.model.SeriesItem;

public final class CategoryChangeHandler implements OnItemActionListener, OnItemActionListener2 {

    public final ContentAdapter adapter;
    public final HeaderViewHolder positionProvider;

    public CategoryChangeHandler(ContentAdapter adapter, HeaderViewHolder positionProvider) {
        this.adapter = adapter;
        this.positionProvider = positionProvider;
    }

    @Override
    public void onItemAction(SeriesItem item, int index) {
        int categoryPosition = positionProvider.b();
        adapter.openSeries(categoryPosition, index);
    }

    @Override
    public void onItemAction(MovieItem item, int index) {
        int categoryPosition = positionProvider.b();
        adapter.openMovie(categoryPosition, index);
    }
}
