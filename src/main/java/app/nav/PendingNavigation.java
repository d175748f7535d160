/*
 * A step that a confirm dialog runs once its confirm button is pressed (ActionRunnable kind 20).
 */
package app.nav;

public interface PendingNavigation {
    void perform();
}
