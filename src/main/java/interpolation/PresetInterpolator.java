/*
 * An interpolator chosen by preset: 1 is fast-out-slow-in (the circular progress drawable's sweep),
 * any other preset is linear.
 */
package interpolation;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class PresetInterpolator implements Interpolator {
    public final int preset;
    private final Interpolator delegate;

    public PresetInterpolator(int preset) {
        this.preset = preset;
        this.delegate = preset == 1 ? new FastOutSlowInInterpolator() : new LinearInterpolator();
    }

    @Override
    public float getInterpolation(float input) {
        return delegate.getInterpolation(input);
    }
}
