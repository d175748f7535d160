/*
 * Receives the value picked in a single-choice dialog (DialogHelper.showRadioDialog).
 */
package app.widget;

public interface ValueChangeListener {
    void onValueChanged(int value);
}
