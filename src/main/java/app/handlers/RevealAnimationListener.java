/*
 * Animates a reveal from an animated Float value: the clip widens with the value, alpha rises 1.6
 * times faster and caps at 1, and scale grows from 0.96 toward 1.
 */
package app.handlers;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

import lantevik.welmetro.activity.LauncherActivity;

public final class RevealAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final int startWidth;
    public final int height;

    public RevealAnimationListener(View view, int startWidth, int height) {
        this.view = view;
        this.startWidth = startWidth;
        this.height = height;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int i = LauncherActivity.INITIAL_VALUE;
        float animatedValue = ((Float) animation.getAnimatedValue()).floatValue();

        // Example: startWidth 400 at value 0.5 gives a 200-pixel-wide clip, alpha 0.8 and scale
        // 0.98.
        this.view.setClipBounds(new Rect(0, 0, Math.round((float) this.startWidth * animatedValue), this.height));
        this.view.setAlpha(Math.min(1.0f, animatedValue * 1.6f));
        float scale = (0.04f * animatedValue) + 0.96f;
        this.view.setScaleX(scale);
        this.view.setScaleY(scale);

        if (animatedValue >= 1.0f) {
            // At the end the clip is removed entirely, so the view is no longer cut to the
            // starting width.
            this.view.setClipBounds(null);
        }
    }
}
