/*
 * Routes one Animator listener to one of several unrelated targets. The integer kind, fixed at
 * construction, decides both how target is cast and how the listener reacts. Kind 0 toggles a
 * PlayPauseDrawable when an animation starts, and kind 1 chains a height collapse after the
 * current animation ends. Kind 2 notifies an AnimationHost once and detaches. Kind 3 reapplies
 * icon tint from an AnimatedDrawable's callbacks at start and end, and kind 4 clears an
 * ActionBarOverlayLayout's top-animator state on cancel or end. Kind and target must agree, or the
 * cast throws ClassCastException.
 */
package androidx.lantevik.material;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.appcompat.widget.ActionBarOverlayState;

import java.util.ArrayList;
import java.util.List;

import anim.AnimationHost;
import animated.AnimatedDrawable;
import collapse.CollapseEndListener;
import collapse.CollapseUpdateListener;
import collapse.CollapsingViewController;
import tint.TintCallback;
import tint.TintOwner;

public final class MultiAnimatorListener extends AnimatorListenerAdapter {

    // Selects which kind of target this listener drives.
    public final int kind;
    /**
     * Held untyped and cast in each callback, so its runtime class must match what kind expects.
     */
    public final Object target;

    public MultiAnimatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Android calls onAnimationEnd after onAnimationCancel, so kind 4 clears the same two
        // fields again there, and the reset can safely repeat. Other kinds fall to the adapter,
        // whose default does nothing.
        switch (kind) {
            case 4 :
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) target;
                ActionBarOverlayState.clearTopAnimator(actionBarOverlayLayout);
                break;
            default :
                super.onAnimationCancel(animation);
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 1 :
                CollapsingViewController tmp = (CollapsingViewController) target;
                final View view = tmp.view;
                final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Read before the new animator starts, so CollapseEndListener receives the height
                // the view had before any shrinking.
                final int origHeight = view.getHeight();
                final ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new CollapseUpdateListener(tmp, layoutParams);
                // Shrinks from the current height down to 1, not 0. For example, a 200 px view
                // with animationTime 300 gets int heights from 200 to 1 across 300 ms.
                ValueAnimator animator = ValueAnimator.ofInt(origHeight, 1).setDuration(tmp.animationTime);
                animator.addListener(new CollapseEndListener(tmp, layoutParams, origHeight));
                animator.addUpdateListener(animatorUpdateListener);
                animator.start();
                break;
            case 2 :
                ((AnimationHost) target).onAnimationFinished();
                // Detaching here makes the host notification fire only once, even if the same
                // Animator is started again.
                animation.removeListener(this);
                break;
            case 3 :
                AnimatedDrawable drawable = (AnimatedDrawable) target;
                // Iterates a snapshot, so callbacks added to or removed from animationCallbacks
                // during the loop don't disturb it. Each element must be a TintCallback.
                List<Object> callbacks = new ArrayList<>(drawable.animationCallbacks);
                for (int i = 0, count = callbacks.size(); i < count; i++) {
                    final ColorStateList colorStateList = ((TintCallback) callbacks.get(i)).owner.iconTintList;
                    // Each non-null list replaces the previous one, so with several callbacks the
                    // last one that has a tint list wins.
                    if (colorStateList != null) {
                        drawable.setTintList(colorStateList);
                    }
                }
                break;
            case 4 :
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) target;
                ActionBarOverlayState.clearTopAnimator(actionBarOverlayLayout);
                break;
            default :
                super.onAnimationEnd(animation);
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (kind) {
            case 0 :
                PlayPauseDrawable tmp = (PlayPauseDrawable) target;
                // Flips the stored playing flag as the animation begins, so isPlaying already
                // reports the new state while it runs.
                PlayPauseDrawable.setPlaying(tmp, !PlayPauseDrawable.isPlaying(tmp));
                break;
            case 3 :
                AnimatedDrawable drawable = (AnimatedDrawable) target;
                List<Object> callbacks = new ArrayList<>(drawable.animationCallbacks);
                for (int i = 0, count = callbacks.size(); i < count; i++) {
                    final TintOwner state = ((TintCallback) callbacks.get(i)).owner;
                    final ColorStateList colorStateList = state.iconTintList;
                    if (colorStateList != null) {
                        // At start only a single color is applied, resolved for the owner's
                        // current state with the list's default as fallback. The end handler later
                        // applies the whole state list.
                        drawable.setTint(colorStateList.getColorForState(state.currentState, colorStateList.getDefaultColor()));
                    }
                }
                break;
            default :
                super.onAnimationStart(animation);
                break;
        }
    }
}
