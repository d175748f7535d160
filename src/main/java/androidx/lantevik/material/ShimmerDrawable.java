/*
 * The shimmer of a loading placeholder: a light band that sweeps across the bounds again and
 * again while started (MultiAnimatorUpdateListener kind 0 moves it each frame).
 */
package androidx.lantevik.material;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Paints a soft white band, transparent at its edges, that slides left to right across the bounds
 * every 1200 ms and repeats until stopped. start creates the repeating animator once and reuses it
 * later. onAnimatorUpdate stores the animated fraction as offset and asks for a redraw, and draw
 * rebuilds the gradient at that offset.
 */
public class ShimmerDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float offset;

    public static void onAnimatorUpdate(ShimmerDrawable drawable, ValueAnimator animation) {
        drawable.offset = animation.getAnimatedFraction();
        drawable.invalidateSelf();
    }

    public void start() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1200L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(new MultiAnimatorUpdateListener(this, 0));
        }
        if (!animator.isStarted()) animator.start();
    }

    public void stop() {
        if (animator != null) animator.cancel();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float width = b.width();
        // The band is one width wide and travels two widths. For a 200 px rect at left 0, offset 0
        // puts it at −200..0, just off the left edge. Offset 0.5 puts it at 0..200 with its peak
        // at 100, and offset 1 at 200..400.
        float x = b.left - width + 2f * width * offset;
        paint.setShader(new LinearGradient(x, 0f, x + width, 0f,
                new int[]{0x00FFFFFF, 0x55FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(b, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
