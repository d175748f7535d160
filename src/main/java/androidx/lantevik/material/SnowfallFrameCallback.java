/*
 * Advances a SnowfallView's snowflakes once per display frame and reposts itself to Choreographer
 * while any flake is still moving. Each frame reads and updates the view's lastFrameTimeNanos and
 * moves flakes by their speed, scaled to a 60 fps frame. Flakes that fall past the bottom are
 * recycled or parked, and they fade with height when fading is enabled, after which the view is
 * invalidated. The loop ends silently once running is false, and through stopAnimation when
 * nothing moves or nothing is visible.
 */
package androidx.lantevik.material;

import android.view.Choreographer;

import snowfall.Snowflake;

public final class SnowfallFrameCallback implements Choreographer.FrameCallback {

    public final SnowfallView view;

    public SnowfallFrameCallback(SnowfallView view) {
        this.view = view;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        var view = this.view;
        if (!view.running) return;

        // Calculate time delta since last frame
        if (view.snowflakes != null && view.isShown()) {
            // A stored time of zero means there was no previous frame: the delta becomes 0 and is
            // replaced below by one nominal 16.6667 ms frame.
            if (view.lastFrameTimeNanos == 0) view.lastFrameTimeNanos = frameTimeNanos;
            var unscaledDeltaT = (frameTimeNanos - view.lastFrameTimeNanos) / 1000000f;
            if (unscaledDeltaT <= 0) unscaledDeltaT = 16.6667f;
            view.lastFrameTimeNanos = frameTimeNanos;
            // dt counts frames at 60 fps. A 33.3 ms gap gives dt ≈ 2.0, so each flake moves twice
            // its per-frame speed.
            var dt = unscaledDeltaT/16.6667f;

            var hasActive = false;
            var snowflakes = view.snowflakes;
            if (snowflakes != null) for (Snowflake snowflake : snowflakes) {
                // Non-recycling flakes are skipped once they are outside (0, parentHeight), which
                // lets the animation stop after all of them have left.
                if (!snowflake.shouldRecycle && !(snowflake.positionY > 0 && snowflake.positionY < snowflake.params.parentHeight)) continue;
                hasActive = true;

                // Clamps small deltas so that a flake always moves at least a tenth of its
                // per-frame speed.
                dt = (float)Math.max(0.1f, dt);
                snowflake.positionX += snowflake.speedX * dt;
                snowflake.positionY += snowflake.speedY * dt;

                if (snowflake.positionY > snowflake.params.parentHeight) {
                    if (snowflake.shouldRecycle) {
                        if (snowflake.parked) {
                            snowflake.parked = false;
                            // Реиспользуем снежинку
                            snowflake.reset(null);
                        } else {
                            // A recycling flake that wasn't parked restarts one size above the top
                            // edge.
                            snowflake.reset((double) -snowflake.size);
                        }
                    } else {
                        // Holding a non-recycling flake just below the bottom keeps it outside the
                        // active range, so later frames skip it.
                        snowflake.positionY = snowflake.params.parentHeight + snowflake.size;
                        snowflake.parked = true;
                    }
                }

                // Затухание снежинок
                if (snowflake.params.fadingEnabled) {
                    // Alpha scales linearly with the distance to the bottom. With parentHeight
                    // 1000 and positionY 750, f is 0.25, so a base alpha of 200 becomes 50.
                    var f = Math.max(0, Math.min(1, (snowflake.params.parentHeight - snowflake.positionY) / snowflake.params.parentHeight));
                    var newAlpha = (int)(snowflake.alpha * f);
                    snowflake.getPaint().setAlpha(newAlpha);
                }

            }

            // With no flake moving, the callback isn't reposted and stopAnimation ends the loop.
            if (!hasActive) {
                view.stopAnimation();
                return;
            }

            view.invalidate();
            Choreographer.getInstance().postFrameCallback(this);
        } else {
            // A hidden view or a missing snowflake list also ends the loop, rather than spending
            // frames on nothing drawn.
            view.stopAnimation();
        }
    }
}
