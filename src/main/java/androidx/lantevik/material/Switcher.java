/*
 * An on/off switch: a click flips it and the thumb slides across the track (MultiAnimatorUpdateListener
 * kind 1 moves it each frame). The track is green when on and grey when off.
 */
package androidx.lantevik.material;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a rounded track and a circular thumb whose horizontal place follows thumbPosition, from 0
 * (left, off) to 1 (right, on). setChecked flips the state at once, which recolours the track, and
 * slides the thumb over 200 ms through onAnimatorUpdate.
 */
public class Switcher extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private float thumbPosition;
    private ValueAnimator animator;

    public Switcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setFocusable(true);
        setOnClickListener(v -> setChecked(!checked));
    }

    public static void onAnimatorUpdate(Switcher switcher, ValueAnimator animation) {
        switcher.thumbPosition = (float) animation.getAnimatedValue();
        switcher.invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Setting the same value does nothing. A change cancels any slide in progress and starts
        // the new one from the thumb's current place, so a quick second click reverses smoothly.
        if (this.checked == checked) return;
        this.checked = checked;
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(thumbPosition, checked ? 1f : 0f).setDuration(200L);
        animator.addUpdateListener(new MultiAnimatorUpdateListener(this, 1));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), radius = h / 2f;
        paint.setColor(checked ? Color.rgb(46, 125, 50) : Color.rgb(117, 117, 117));
        canvas.drawRoundRect(0f, 0f, w, h, radius, radius, paint);
        paint.setColor(isFocused() ? Color.rgb(255, 235, 59) : Color.WHITE);
        // For a 100×40 view the radius is 20, so the thumb centre runs from x 20 to 80 and the
        // thumb radius is 16. A focused thumb is drawn yellow.
        canvas.drawCircle(radius + (w - 2f * radius) * thumbPosition, radius, radius * 0.8f, paint);
    }
}
