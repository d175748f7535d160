/*
 * Run when a home screen's data was reloaded from its menu: the screen starts over from its first
 * page.
 */
package app.nav;

public interface ConfirmCallback {
    void restartActivity();
}
