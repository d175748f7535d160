/*
 * Receives a position; ItemClickListener sends the tapped category's key index.
 */
package app.ui;

public interface PositionCallback {
    void onPositionSelected(int position);
}
