/*
 * Told once when an animation it waits for has ended (MultiAnimatorListener kind 2).
 */
package anim;

public interface AnimationHost {
    void onAnimationFinished();
}
