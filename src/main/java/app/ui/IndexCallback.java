/*
 * Receives an index; CategoryFocusListener sends the focused category's key index.
 */
package app.ui;

public interface IndexCallback {
    void onIndexSelected(int index);
}
