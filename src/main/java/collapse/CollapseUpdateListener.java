/*
 * Applies each frame of a collapse to the view's height (see CollapsingViewController).
 */
package collapse;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public class CollapseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CollapsingViewController controller;
    public final ViewGroup.LayoutParams layoutParams;

    public CollapseUpdateListener(CollapsingViewController controller, ViewGroup.LayoutParams layoutParams) {
        this.controller = controller;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs the animator's value to be an Integer, as from ValueAnimator.ofInt; a
        // float animator would throw ClassCastException.
        layoutParams.height = (int) animation.getAnimatedValue();
        // Setting the params again makes the view request a new layout, so each frame's height
        // shows; changing the field alone would not.
        controller.view.setLayoutParams(layoutParams);
    }
}
