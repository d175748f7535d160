/*
 * Immutable, record-style bundle of the settings a CircularProgressDrawable is built with.
 * CircularProgressBuilder gathers the values and passes one Options to the drawable's constructor.
 * The accessors return the stored fields unchanged. @Keep retains the class and its members
 * through code shrinking.
 */
package androidx.lantevik.material.progress;

import android.view.animation.Interpolator;

import androidx.annotation.Keep;

import java.util.Objects;

import common.RecordBase;

@Keep
final class Options extends RecordBase {
    private final Interpolator angleInterpolator;
    private final float borderWidth;
    /**
     * Stored as given, without copying. The builder hands over its own array, so both refer to the
     * same instance.
     */
    private final int[] colors;
    private final int maxSweepAngle;
    private final int minSweepAngle;
    private final float rotationSpeed;
    private final int style;
    private final Interpolator sweepInterpolator;
    private final float sweepSpeed;

    public Options(Interpolator angleInterpolator, Interpolator sweepInterpolator, float borderWidth, int[] colors, float sweepSpeed, float rotationSpeed, int minSweepAngle, int maxSweepAngle, int style) {
        super(0);
        this.angleInterpolator = angleInterpolator;
        this.sweepInterpolator = sweepInterpolator;
        this.borderWidth = borderWidth;
        this.colors = colors;
        this.sweepSpeed = sweepSpeed;
        this.rotationSpeed = rotationSpeed;
        this.minSweepAngle = minSweepAngle;
        this.maxSweepAngle = maxSweepAngle;
        this.style = style;
    }

    public Interpolator angleInterpolator() {
        return this.angleInterpolator;
    }

    public float borderWidth() {
        return this.borderWidth;
    }

    public int[] colors() {
        return this.colors;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Options)) {
            return false;
        }
        Options options = (Options) obj;
        // Ints are compared first, then floats with ==, then interpolators and colors through
        // Objects.equals, which for arrays matches only the same array instance.
        return this.minSweepAngle == options.minSweepAngle && this.maxSweepAngle == options.maxSweepAngle && this.style == options.style && this.borderWidth == options.borderWidth && this.sweepSpeed == options.sweepSpeed && this.rotationSpeed == options.rotationSpeed && Objects.equals(this.angleInterpolator, options.angleInterpolator) && Objects.equals(this.sweepInterpolator, options.sweepInterpolator) && Objects.equals(this.colors, options.colors);
    }

    @Override
    public final int hashCode() {
        // Folds the same nine fields that equals checks, in a fixed order, multiplying by 31 at
        // each step. For example, minSweepAngle 20 and maxSweepAngle 300 start the result at
        // 20*31+300 = 920.
        int result = this.minSweepAngle * 31 + this.maxSweepAngle;
        result = result * 31 + this.style;
        // Float.floatToIntBits turns each float into an int from its bit pattern so it can join
        // the hash.
        result = result * 31 + Float.floatToIntBits(this.borderWidth);
        result = result * 31 + Float.floatToIntBits(this.sweepSpeed);
        result = result * 31 + Float.floatToIntBits(this.rotationSpeed);
        result = result * 31 + Objects.hashCode(this.angleInterpolator);
        result = result * 31 + Objects.hashCode(this.sweepInterpolator);
        return result * 31 + Objects.hashCode(this.colors);
    }

    public int maxSweepAngle() {
        return this.maxSweepAngle;
    }

    public int minSweepAngle() {
        return this.minSweepAngle;
    }

    public float rotationSpeed() {
        return this.rotationSpeed;
    }

    public int style() {
        return this.style;
    }

    public Interpolator sweepInterpolator() {
        return this.sweepInterpolator;
    }

    public float sweepSpeed() {
        return this.sweepSpeed;
    }

    @Override
    public final String toString() {
        // colors is concatenated directly, so it prints as an array reference rather than its
        // elements.
        return "Options[angleInterpolator=" + this.angleInterpolator
                + ", sweepInterpolator=" + this.sweepInterpolator
                + ", borderWidth=" + this.borderWidth
                + ", colors=" + this.colors
                + ", sweepSpeed=" + this.sweepSpeed
                + ", rotationSpeed=" + this.rotationSpeed
                + ", minSweepAngle=" + this.minSweepAngle
                + ", maxSweepAngle=" + this.maxSweepAngle
                + ", style=" + this.style
                + "]";
    }
}
