/*
 * Stand-in for OneSignal's in-app message view animation under its R8 name; a applies each frame of
 * a colour animation to the view's background.
 */
package com.onesignal.taldeZo.internal.display.impl;

import android.animation.ValueAnimator;
import android.view.View;

public final class j_2 {
    private j_2() {
    }

    public static void a(View view, ValueAnimator animation) {
        view.setBackgroundColor((Integer) animation.getAnimatedValue());
    }
}
