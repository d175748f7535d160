/*
 * Receives the choice made in the screen-layout dialog (DialogHelper.showScreenDialog): the index
 * of the picked layout, 0 to 4, or onDismissed when the dialog is left with back and no layout.
 */
package app.nav;

public interface ScreenCallback {

    void onScreenSelected(int index);

    void onDismissed();
}
