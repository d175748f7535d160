/*
 * Stand-in for media3-ui's PlayerControlViewLayoutManager (package-private in media3): it restarts
 * the auto-hide timeout, runs the overflow show and hide animations and shows or hides one button.
 */
package playerui;

import android.animation.ValueAnimator;
import android.view.View;

public class ControlsAnimationHelper {
    private final View controlView;
    private final Runnable hideAction;
    private final long showTimeoutMs;
    public final ValueAnimator showOverflowAnimator = ValueAnimator.ofFloat(0f, 1f);
    public final ValueAnimator hideOverflowAnimator = ValueAnimator.ofFloat(1f, 0f);

    public ControlsAnimationHelper(View controlView, Runnable hideAction, long showTimeoutMs) {
        this.controlView = controlView;
        this.hideAction = hideAction;
        this.showTimeoutMs = showTimeoutMs;
    }

    public void restartTimeout() {
        controlView.removeCallbacks(hideAction);
        controlView.postDelayed(hideAction, showTimeoutMs);
    }

    public void updateButton(View button, boolean showButton) {
        button.setVisibility(showButton ? View.VISIBLE : View.GONE);
    }
}
