/*
 * Callback that receives the adapter position of a clicked row.
 */
package app.ui;

public interface OnPositionClickListener {
    void onPositionSelected(int position);
}
