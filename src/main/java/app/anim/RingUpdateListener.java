/*
 * Feeds a splash ring animator's value into the ring and redraws it: kind 0 drives the ring's
 * drawing-in progress, any other kind the phase of its travelling highlight.
 */
package app.anim;

import android.animation.ValueAnimator;

import lantevik.welmetro.utils.view.SplashRingView;

public final class RingUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final SplashRingView ringView;
    public final int kind;

    public RingUpdateListener(SplashRingView ringView, int kind) {
        this.ringView = ringView;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        if (kind == 0) {
            ringView.progress = value;
        } else {
            ringView.phase = value;
        }
        ringView.invalidate();
    }
}
