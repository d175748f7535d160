/*
 * Dispatches each ValueAnimator frame to one of several targets chosen by kind. Kinds 0 and 1 hand
 * the animator to static update methods on ShimmerDrawable and Switcher, and kind 2 passes the
 * target, as a View, to an external helper. Any other kind drives an AnimatedFractionView.
 */
package androidx.lantevik.material;

import android.animation.ValueAnimator;
import android.view.View;

import fraction.AnimatedFractionView;

public final class MultiAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    // Selects which kind of target this listener drives.
    public final int kind;
    public final Object target;

    public MultiAnimatorUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0 :
                ShimmerDrawable.onAnimatorUpdate((ShimmerDrawable) target, animation);
                break;
            case 1 :
                Switcher.onAnimatorUpdate((Switcher) target, animation);
                break;
            case 2 :
                com.onesignal.taldeZo.internal.display.impl.j_2.a((View) target, animation);
                break;
            default :
                AnimatedFractionView tmp = (AnimatedFractionView) target;
                // The animator must produce Float values, for example from ValueAnimator.ofFloat.
                // An Integer here makes the unboxing cast throw ClassCastException. Only
                // invalidateRect is redrawn, not the whole view.
                tmp.animatedFraction = (float) animation.getAnimatedValue();
                tmp.invalidate(tmp.invalidateRect);
                break;
        }
    }
}
