/*
 * Callback for an action on a series item at its list position.
 */
package app.ui;

public interface OnItemActionListener2 {
    void onItemAction(app.model.SeriesItem itemModel, int position);
}
