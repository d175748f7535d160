/*
 * Shows a progress fraction; DispatchRunnable kind 2 resets it to 0.
 */
package progress;

public interface ProgressController {
    void setProgress(float progress);
}
