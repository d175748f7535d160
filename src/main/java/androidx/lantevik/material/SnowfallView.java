/*
 * Snow falling over the Christmas home screen. Once the view has a size it makes its flakes, and
 * while it is shown SnowfallFrameCallback moves them once per display frame. The UI setting
 * "switch_snow_fall" (on unless switched off) decides whether it snows at all.
 */
package androidx.lantevik.material;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.View;

import java.util.Random;

import snowfall.Snowflake;

/**
 * Draws 120 snowflakes and moves them through display frame callbacks. Each size change rebuilds
 * the flakes for the new bounds and tries to start. Becoming visible starts the animation, and
 * becoming hidden or detached stops it. The setting is read once in the constructor, so a disabled
 * view stays gone and never starts.
 */
public class SnowfallView extends View {

    private static final int FLAKE_COUNT = 120;

    private final SnowfallFrameCallback frameCallback = new SnowfallFrameCallback(this);
    private final boolean enabled;
    public Snowflake[] snowflakes;
    public boolean running;
    public long lastFrameTimeNanos;

    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The settings store of SessionHolder(context, 5), read directly.
        enabled = context.getSharedPreferences("APPLICATION_ID_sp_lantevik", Context.MODE_PRIVATE)
                .getBoolean("switch_snow_fall", true);
        if (!enabled) setVisibility(GONE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Flake sizes and speeds are given in dp and rounded to pixels: at density 2, sizes run
        // 4–12 and speeds 2–8.
        float density = getResources().getDisplayMetrics().density;
        Snowflake.Params params = new Snowflake.Params();
        params.parentWidth = w;
        params.parentHeight = h;
        params.sizeMin = Math.round(2 * density);
        params.sizeMax = Math.round(6 * density);
        params.speedMin = Math.round(1 * density);
        params.speedMax = Math.round(4 * density);
        Random random = new Random();
        Snowflake[] flakes = new Snowflake[FLAKE_COUNT];
        for (int i = 0; i < flakes.length; i++) {
            flakes[i] = new Snowflake(random, params);
        }
        snowflakes = flakes;
        startAnimation();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) startAnimation();
        else stopAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    public void startAnimation() {
        // Nothing runs before the first size change creates flakes. The running flag keeps a
        // second call from posting the frame callback twice.
        if (!enabled || running || snowflakes == null) return;
        running = true;
        lastFrameTimeNanos = 0;
        Choreographer.getInstance().postFrameCallback(frameCallback);
    }

    public void stopAnimation() {
        // Clearing running here lets a later startAnimation post the callback again.
        running = false;
        Choreographer.getInstance().removeFrameCallback(frameCallback);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Snowflake[] flakes = snowflakes;
        // Before the first size change there are no flakes, so nothing is drawn.
        if (flakes == null) return;
        for (Snowflake flake : flakes) {
            flake.draw(canvas);
        }
    }
}
