/*
 * androidx.core's DifferentialMotionFlingTarget (the scroll view side of a differential motion
 * fling) under the name CallbackHandler implements: onFling starts a fling and says whether it
 * did, getScrollFactor scales motion to pixels, stopScroll ends a fling in progress.
 */
package app.viewcompat;

public interface FlingTarget {

    boolean onFling(float velocity);

    float getScrollFactor();

    void stopScroll();
}
