/*
 * Watches a splash view's layout. Whenever its size becomes a new non-zero width or height, it
 * records that size on LauncherActivity in counter and state and posts a SplashAnimator with the
 * new height, logo, title, ring and container.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lantevik.welmetro.activity.LauncherActivity;
import lantevik.welmetro.utils.view.SplashRingView;

public final class LauncherLayoutListener implements View.OnLayoutChangeListener {
    public final LauncherActivity activity;
    public final ImageView logo;
    public final TextView title;
    public final SplashRingView ring;
    public final boolean enabled;
    public final View container;

    public LauncherLayoutListener(LauncherActivity activity, ImageView logo, TextView title,
                           SplashRingView ring, boolean enabled, View container) {
        this.activity = activity;
        this.logo = logo;
        this.title = title;
        this.ring = ring;
        this.enabled = enabled;
        this.container = container;
    }

    @Override
    public final void onLayoutChange(View layoutImage, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int currentWidth = right - left;
        int currentHeight = bottom - top;
        // Zero sizes, such as before the view is measured, are ignored and not recorded.
        if (currentWidth == 0 || currentHeight == 0) {
            return;
        }

        // Only re-run the splash layout when the size actually changed.
        if (currentWidth != activity.counter || currentHeight != activity.state) {
            activity.counter = currentWidth;
            activity.state = currentHeight;
            // Posting runs the animator after the current layout pass rather than inside this
            // callback.
            layoutImage.post(new SplashAnimator(
                    activity,
                    currentHeight, logo, title, ring, enabled, container
            ));
        }
    }
}
