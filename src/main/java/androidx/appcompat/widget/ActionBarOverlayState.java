/*
 * Reaches ActionBarOverlayLayout's package-private top-animator state for MultiAnimatorListener
 * kind 4: once the action bar's hide or show animation ends or is cancelled, none is running.
 */
package androidx.appcompat.widget;

public final class ActionBarOverlayState {
    private ActionBarOverlayState() {
    }

    public static void clearTopAnimator(ActionBarOverlayLayout layout) {
        layout.mCurrentActionBarTopAnimator = null;
        layout.mAnimatingForFling = false;
    }
}
