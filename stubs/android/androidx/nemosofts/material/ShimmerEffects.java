/*
 * Stand-in for the shimmer placeholder of the maker's helper library (androidx.nemosofts), which
 * can't be had here; own code written from its callers. A frame holding placeholder shapes over
 * which a band of light sweeps, again and again, while the frame is shown.
 */
package androidx.nemosofts.material;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ShimmerEffects extends FrameLayout {

    private final Paint paint = new Paint();
    private final Matrix matrix = new Matrix();
    private final ValueAnimator sweep = ValueAnimator.ofFloat(-1f, 2f);

    public ShimmerEffects(Context context) {
        this(context, null);
    }

    public ShimmerEffects(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        sweep.setDuration(1200);
        sweep.setRepeatCount(ValueAnimator.INFINITE);
        sweep.addUpdateListener(animation -> invalidate());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int light = Color.argb(70, 255, 255, 255);
        paint.setShader(new LinearGradient(0, 0, w / 3f, 0,
                new int[]{Color.TRANSPARENT, light, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (paint.getShader() == null) {
            return;
        }
        matrix.setTranslate(getWidth() * (float) sweep.getAnimatedValue(), 0);
        paint.getShader().setLocalMatrix(matrix);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The view's constructor may report a visibility before this class has set its fields.
        if (sweep == null) {
            return;
        }
        if (isShown() && isAttachedToWindow()) {
            if (!sweep.isStarted()) {
                sweep.start();
            }
        } else {
            sweep.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isShown() && !sweep.isStarted()) {
            sweep.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        sweep.cancel();
        super.onDetachedFromWindow();
    }
}
