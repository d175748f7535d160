/*
 * Callback that receives the position of a chosen list item.
 */
package app.ui;

public interface OnItemSelectListener {
    void onPositionSelected(int position);
}
