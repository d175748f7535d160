/*
 * An indeterminate circular progress indicator drawn from an Options bundle (CircularProgressBuilder):
 * an arc turns at the rotation speed while its length swings between the minimum and maximum sweep
 * angles at the sweep speed, taking the next colour each time it starts growing again. In battery
 * saver mode it shows a still arc instead of animating.
 */
package androidx.lantevik.material.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.PowerManager;

/**
 * Draws one stroked arc whose start angle comes from a repeating rotation animator and whose
 * length comes from a sweep animator that runs forward then backward. start builds and starts both
 * animators, stop cancels and drops them, and isRunning looks only at the rotation animator. The
 * colour steps through options.colors() each time the arc returns to its shortest. The arc's
 * rectangle is kept inset from the bounds by half the stroke.
 */
public final class CircularProgressDrawable extends Drawable implements Animatable {

    private final PowerManager powerManager;
    private final Options options;
    public final boolean indeterminate;
    public final int flags;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private ValueAnimator rotationAnimator;
    private ValueAnimator sweepAnimator;
    private float rotation;
    private float sweep;
    private int colorIndex;

    public CircularProgressDrawable(PowerManager powerManager, Options options, boolean indeterminate, int flags) {
        this.powerManager = powerManager;
        this.options = options;
        this.indeterminate = indeterminate;
        this.flags = flags;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(options.borderWidth());
        // options.colors() must have at least one entry; the first colour stays until the arc
        // first shrinks back.
        paint.setColor(options.colors()[0]);
        sweep = options.minSweepAngle();
    }

    public static PowerManager powerManager(Context context) {
        return (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }

    @Override
    public void start() {
        if (isRunning()) return;
        // In power save mode no animator is created, so isRunning stays false and a later start
        // checks the mode again. Meanwhile the arc is drawn still at its longest.
        if (powerManager != null && powerManager.isPowerSaveMode()) {
            sweep = options.maxSweepAngle();
            invalidateSelf();
            return;
        }
        // Speeds divide the base times: rotation speed 1 gives one turn per 2000 ms and 2 gives
        // 1000 ms. Sweep speed 1 gives 600 ms for each grow or shrink pass.
        rotationAnimator = ValueAnimator.ofFloat(0f, 360f).setDuration((long) (2000 / options.rotationSpeed()));
        rotationAnimator.setInterpolator(options.angleInterpolator());
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.addUpdateListener(a -> {
            rotation = (float) a.getAnimatedValue();
            invalidateSelf();
        });
        sweepAnimator = ValueAnimator.ofFloat(options.minSweepAngle(), options.maxSweepAngle())
                .setDuration((long) (600 / options.sweepSpeed()));
        sweepAnimator.setInterpolator(options.sweepInterpolator());
        sweepAnimator.setRepeatCount(ValueAnimator.INFINITE);
        sweepAnimator.setRepeatMode(ValueAnimator.REVERSE);
        sweepAnimator.addUpdateListener(a -> sweep = (float) a.getAnimatedValue());
        sweepAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                // Every second repeat the arc starts growing again, in the next colour.
                if (sweep <= options.minSweepAngle() + 1f) {
                    // The index wraps, so with three colours it runs 0, 1, 2, 0.
                    colorIndex = (colorIndex + 1) % options.colors().length;
                    paint.setColor(options.colors()[colorIndex]);
                }
            }
        });
        rotationAnimator.start();
        sweepAnimator.start();
    }

    @Override
    public void stop() {
        if (rotationAnimator != null) rotationAnimator.cancel();
        if (sweepAnimator != null) sweepAnimator.cancel();
        // Dropping the animators makes the next start build fresh ones from the current options.
        rotationAnimator = null;
        sweepAnimator = null;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return rotationAnimator != null && rotationAnimator.isRunning();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Half the stroke, plus half a pixel, keeps the round-capped line inside the bounds: a
        // border of 8 gives an inset of 4.5.
        float inset = options.borderWidth() / 2f + 0.5f;
        arcBounds.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
    }

    @Override
    public void draw(Canvas canvas) {
        // Canvas angles start at three o'clock and run clockwise, so subtracting 90 puts rotation
        // 0 at the top.
        canvas.drawArc(arcBounds, rotation - 90f, sweep, false, paint);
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
