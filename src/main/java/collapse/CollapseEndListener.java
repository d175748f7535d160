/*
 * Ends a collapse (see CollapsingViewController): the dismiss runs, then the view is put back as it
 * was, with its height, position and opacity, for whoever reuses it.
 */
package collapse;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

public class CollapseEndListener extends AnimatorListenerAdapter {
    public final CollapsingViewController controller;
    public final ViewGroup.LayoutParams layoutParams;
    public final int originalHeight;

    public CollapseEndListener(CollapsingViewController controller, ViewGroup.LayoutParams layoutParams, int originalHeight) {
        this.controller = controller;
        this.layoutParams = layoutParams;
        this.originalHeight = originalHeight;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        controller.onDismiss.run();
        controller.view.setAlpha(1f);
        controller.view.setTranslationX(0f);
        layoutParams.height = originalHeight;
        controller.view.setLayoutParams(layoutParams);
    }
}
