/*
 * Puts a view back in its first state; DispatchRunnable kind 14.
 */
package views;

public interface ViewController {
    void reset();
}
