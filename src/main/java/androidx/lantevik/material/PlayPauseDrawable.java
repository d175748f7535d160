/*
 * A play/pause button icon that morphs between the two: progress 0 draws the play triangle, 1 the
 * two pause bars, and toggle animates from one to the other. The playing flag flips as the morph
 * starts (MultiAnimatorListener kind 0).
 */
package androidx.lantevik.material;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws a filled play/pause icon as two four-point shapes whose corners are interpolated by
 * progress. One path morphs between a triangle split down the middle and two bars. toggle animates
 * progress over 250 ms towards the icon opposite the playing flag and redraws each frame. The
 * static methods read and set that flag from outside.
 */
public class PlayPauseDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean playing;
    private float progress;

    public PlayPauseDrawable(int color) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    public static boolean isPlaying(PlayPauseDrawable drawable) {
        return drawable.playing;
    }

    public static void setPlaying(PlayPauseDrawable drawable, boolean playing) {
        drawable.playing = playing;
    }

    /** Morphs to the other icon. */
    public void toggle() {
        // Starting from the current progress lets a toggle that interrupts a running morph carry
        // on from where the icon is, rather than jumping.
        ValueAnimator animator = ValueAnimator.ofFloat(progress, playing ? 0f : 1f).setDuration(250L);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidateSelf();
        });
        animator.addListener(new MultiAnimatorListener(this, 0));
        animator.start();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float w = b.width(), h = b.height();
        float left = b.left + w * 0.25f, top = b.top + h * 0.2f, bottom = b.bottom - h * 0.2f;
        float right = b.right - w * 0.2f, middle = (top + bottom) / 2f;
        // Each half goes from half of the triangle (meeting at the tip) to one bar with a gap.
        float barWidth = w * 0.18f, gap = w * 0.14f;
        // Take 100×100 bounds at the origin: left 25, top 20, bottom 80, right 80, middle 50,
        // barWidth 18, gap 14. At progress 0 both halves meet at x 52.5, with inner edges from y
        // 35 to 65. At progress 1 the bars span x 25–43 and 57–75, both from y 20 to 80.
        float halfEnd = lerp((left + right) / 2f, left + barWidth, progress);
        float secondStart = lerp((left + right) / 2f, halfEnd + gap, progress);
        float tipTop = lerp((top + middle) / 2f, top, progress);
        float tipBottom = lerp((bottom + middle) / 2f, bottom, progress);
        path.reset();
        path.moveTo(left, top);
        path.lineTo(halfEnd, tipTop);
        path.lineTo(halfEnd, tipBottom);
        path.lineTo(left, bottom);
        path.close();
        path.moveTo(secondStart, tipTop);
        // At progress 0 both right corners of the second shape land on the same tip point, (80,
        // 50) in the example above, so that shape is the triangle's right half.
        path.lineTo(lerp(right, secondStart + barWidth, progress), lerp(middle, top, progress));
        path.lineTo(lerp(right, secondStart + barWidth, progress), lerp(middle, bottom, progress));
        path.lineTo(secondStart, tipBottom);
        path.close();
        canvas.drawPath(path, paint);
    }

    private static float lerp(float from, float to, float fraction) {
        return from + (to - from) * fraction;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
