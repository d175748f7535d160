/*
 * Sizes the launcher's splash logo and title from a given size, then starts the ring indicator's
 * animations or sets it to a fixed state. It ends by posting a follow-up step onto the container
 * view. size must be known before this runs, since both dimensions are fractions of it.
 */
package app.handlers;

import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.anim.RingUpdateListener;
import lantevik.welmetro.activity.LauncherActivity;
import lantevik.welmetro.utils.view.SplashRingView;

public final class SplashAnimator implements Runnable {

    public final LauncherActivity activity;
    public final int size;
    public final ImageView logo;
    public final TextView title;
    public final SplashRingView ringView;
    public final boolean animate;
    public final View container;

    public SplashAnimator(LauncherActivity activity, int size, ImageView logo, TextView title, SplashRingView ringView, boolean animate, View container) {
        this.activity = activity;
        this.size = size;
        this.logo = logo;
        this.title = title;
        this.ringView = ringView;
        this.animate = animate;
        this.container = container;
    }

    @Override
    public final void run() {
        // The logo edge is 22% of size and the title text 3.8%, in pixels: a size of 1000 gives a
        // 220 px logo and 38 px text.
        int logo_size = Math.round(size * 0.22f);
        ViewGroup.LayoutParams lp = logo.getLayoutParams();
        lp.width = logo_size;
        lp.height = logo_size;
        logo.setLayoutParams(lp);

        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * 0.038f);
        // Cancelling first keeps a repeated run from stacking animators on the same view.
        ringView.cancelAnimators();
        if (animate) {
            ringView.progress = 0f;
            ringView.phase = -1f;
            ringView.ringAnimator = ValueAnimator.ofFloat(0f, 1f);
            ringView.ringAnimator.setDuration(750L);
            ringView.ringAnimator.setInterpolator(new DecelerateInterpolator(2.2f));
            ringView.ringAnimator.addUpdateListener(new RingUpdateListener(ringView, 0));
            ringView.ringAnimator.start();

            ringView.fadeAnimator = ValueAnimator.ofFloat(0f, 1f);
            ringView.fadeAnimator.setDuration(1900L);
            // The endless fade starts at 550 ms, overlapping the last 200 ms of the 750 ms ring
            // animation.
            ringView.fadeAnimator.setStartDelay(550L);
            ringView.fadeAnimator.setInterpolator(new LinearInterpolator());
            ringView.fadeAnimator.setRepeatCount(ValueAnimator.INFINITE);
            ringView.fadeAnimator.addUpdateListener(new RingUpdateListener(ringView, 1));
            ringView.fadeAnimator.start();
        } else {
            ringView.progress = 1f;
            ringView.phase = 0.42f;
            // progress and phase are plain fields, so the view is invalidated to redraw with them.
            ringView.invalidate();
        }

        // Posting runs the follow-up on the UI thread after the current message, with the same
        // animate flag.
        container.post(new androidx.fragment.app.g_2(3, activity, container, animate));
    }
}
