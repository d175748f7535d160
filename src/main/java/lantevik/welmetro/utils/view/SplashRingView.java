/*
 * The ring drawn around the logo on the launcher's splash screen. progress (0 to 1) is how much of
 * the ring has been drawn in; phase (0 to 1, or negative before it starts) moves a brighter arc
 * around the ring that fades in and out as it goes. SplashAnimator owns the two animators and
 * sets both values; the view only draws them. The ring is centred and scales with the view's
 * height, like the logo inside it.
 */
package lantevik.welmetro.utils.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SplashRingView extends View {

    public float progress = 0f;
    public float phase = -1f;
    public ValueAnimator ringAnimator;
    public ValueAnimator fadeAnimator;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public SplashRingView(Context context) {
        this(context, null);
    }

    public SplashRingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplashRingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        for (Paint paint : new Paint[]{trackPaint, ringPaint, glowPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        trackPaint.setColor(0x33FFFFFF);
        ringPaint.setColor(0xFF4FC3F7);
        glowPaint.setColor(Color.WHITE);
    }

    /** Stops both animators, for example before new ones start or when the screen closes. */
    public void cancelAnimators() {
        if (ringAnimator != null) {
            ringAnimator.cancel();
            ringAnimator = null;
        }
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimators();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        // The logo is 22% of the height, so a ring of 16% radius clears it.
        float radius = Math.min(height * 0.16f, width * 0.45f);
        float stroke = Math.max(2f, height * 0.008f);
        float cx = width / 2f;
        float cy = height / 2f;
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        trackPaint.setStrokeWidth(stroke);
        ringPaint.setStrokeWidth(stroke);
        glowPaint.setStrokeWidth(stroke * 1.6f);

        canvas.drawOval(bounds, trackPaint);
        float sweep = Math.max(0f, Math.min(1f, progress)) * 360f;
        if (sweep > 0f) {
            canvas.drawArc(bounds, -90f, sweep, false, ringPaint);
        }
        if (phase >= 0f) {
            float p = phase % 1f;
            glowPaint.setAlpha(Math.round(255 * (float) Math.sin(Math.PI * p)));
            canvas.drawArc(bounds, -90f + p * 360f, 70f, false, glowPaint);
        }
    }
}
