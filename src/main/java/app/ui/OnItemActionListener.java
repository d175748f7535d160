/*
 * Callback that receives a MovieItem together with a column index col.
 */
package app.ui;

import app.model.MovieItem;

public interface OnItemActionListener {
    void onItemAction(MovieItem item, int col);
}
