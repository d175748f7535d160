/*
 * Callback that receives the adapter position of a selected item.
 */
package app.ui;

public interface OnIndexSelectedListener {
    void onIndexSelected(int position);
}
