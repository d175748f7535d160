/*
 * An R8-merged Runnable filed under the fragment package. Kind 3 is the launcher splash's last
 * step, which SplashAnimator posts once the ring is set up: the brand (logo and name) fades and
 * rises into place, or simply shows when animations are off. The animator is kept on the activity,
 * which cancels it in onDestroy.
 */
package androidx.fragment.app;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import lantevik.welmetro.activity.LauncherActivity;

public final class g_2 implements Runnable {
    public final int kind;
    public final LauncherActivity activity;
    public final View container;
    public final boolean animate;

    public g_2(int kind, LauncherActivity activity, View container, boolean animate) {
        this.kind = kind;
        this.activity = activity;
        this.container = container;
        this.animate = animate;
    }

    @Override
    public void run() {
        if (activity.animator != null) {
            activity.animator.cancel();
        }
        if (!animate) {
            container.setAlpha(1f);
            container.setTranslationY(0f);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            float fraction = (float) a.getAnimatedValue();
            container.setAlpha(fraction);
            container.setTranslationY((1f - fraction) * container.getHeight() * 0.2f);
        });
        activity.animator = animator;
        animator.start();
    }
}
