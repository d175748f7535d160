/*
 * Reloads what a view shows; DispatchRunnable kind 16.
 */
package views;

public interface Refresher {
    void refresh();
}
