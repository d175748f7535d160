/*
 * Collects settings for a circular progress drawable, starting from defaults set in the
 * constructor. build() packs the current values into an Options and creates a
 * CircularProgressDrawable with it, plus a PowerManager obtained at construction. Setters check
 * their argument and report invalid values through Logger2.fail. The builder
 * stays mutable, and every build() call snapshots the fields as they are at that moment.
 */
package androidx.lantevik.material.progress;

import app.util.Logger2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.PowerManager;
import android.view.animation.LinearInterpolator;

import com.homeplayer.pro.R;

import java.util.Locale;

import common.RecordBase;
import interpolation.PresetInterpolator;

public final class CircularProgressBuilder {

    public final boolean indeterminate;
    public float strokeWidth;
    public float sweepSpeed;
    public float rotationSpeed;
    public int[] colors;
    public int minSweepAngle;
    public int maxSweepAngle;
    public final int style;
    public final PresetInterpolator sweepInterpolator;
    public final LinearInterpolator angleInterpolator;
    public final PowerManager powerManager;
    /**
     * Shared by all builders. Both interpolator fields are final and set only in the constructor,
     * so every build uses this linear angle interpolator and preset 1 for sweep.
     */
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final PresetInterpolator defaultSweepInterpolator = new PresetInterpolator(1);

    public CircularProgressBuilder(final Context context, boolean indeterminate) {
        sweepInterpolator = defaultSweepInterpolator;
        angleInterpolator = linearInterpolator;
        this.indeterminate = indeterminate;

        strokeWidth = context.getResources().getDimension(R.dimen.pb_default_stroke_width);
        sweepSpeed = 1.0f;
        rotationSpeed = 1.0f;

        Resources resources = context.getResources();
        // Indeterminate bars use fixed defaults, and determinate ones read their defaults from
        // resources.
        if (indeterminate) {
            colors = new int[]{-16776961};
            minSweepAngle = 20;
            maxSweepAngle = 300;
        } else {
            try {
                colors = new int[]{context.getColor(R.color.pb_default_color)};
                minSweepAngle = resources.getInteger(R.integer.pb_default_min_sweep_angle);
                maxSweepAngle = resources.getInteger(R.integer.pb_default_max_sweep_angle);
            } catch (Resources.NotFoundException exception) {
                colors = new int[]{Color.GRAY};
                minSweepAngle = 20;
                maxSweepAngle = 300;
            }
        }
        // style is final and always 1, and no setter changes it.
        style = 1;
        powerManager = CircularProgressDrawable.powerManager(context);
    }

    /**
     * Accepts 0 through 360 inclusive, so 361 or -1 is reported. It only reports; it doesn't block
     * the caller.
     */
    public static void validateAngle(int angle) {
        if (angle < 0 || angle > 360) {
            Logger2.fail(RecordBase.concat(angle, "Illegal angle ", ": must be >=0 and <=360"));
        }
    }

    public final CircularProgressDrawable build() {
        // Each call wraps the current fields in a fresh Options, but passes along the same colors
        // array instance.
        return new CircularProgressDrawable(powerManager, new Options(angleInterpolator, sweepInterpolator, strokeWidth, colors, sweepSpeed, rotationSpeed, minSweepAngle, maxSweepAngle, style), indeterminate, 0);
    }

    public final void setColor(int color) {
        this.colors = new int[]{color};
    }

    public final void setColors(int[] colors) {
        // An empty array is reported and the previous colors are kept. A null array throws
        // NullPointerException at length. The array is stored without copying.
        if (colors.length != 0) {
            this.colors = colors;
        } else {
            Logger2.fail("You must provide at least 1 color");
        }
    }

    public final void setMaxSweepAngle(int angle) {
        // Unlike the speed and width setters, the assignment isn't in an else branch, so it runs
        // whenever validateAngle returns.
        validateAngle(angle);
        this.maxSweepAngle = angle;
    }

    public final void setMinSweepAngle(int angle) {
        validateAngle(angle);
        this.minSweepAngle = angle;
    }

    public final void setRotationSpeed(float speed) {
        // Zero and negative speeds are reported, and the previous speed stays in place.
        if (speed <= 0.0f) {
            Logger2.fail("Speed must be >= 0");
        } else {
            this.rotationSpeed = speed;
        }
    }

    public final void setStrokeWidth(float width) {
        // Zero width is accepted and only negatives are reported. Locale.US keeps the message's
        // decimal separator a dot.
        if (width < 0.0f) {
            Logger2.fail(String.format(Locale.US, "%s %f must be positive", "StrokeWidth", Float.valueOf(width)));
        } else {
            this.strokeWidth = width;
        }
    }

    public final void setSweepSpeed(float speed) {
        // Same rule as the rotation speed: only values above zero are stored.
        if (speed <= 0.0f) {
            Logger2.fail("Speed must be >= 0");
        } else {
            this.sweepSpeed = speed;
        }
    }
}
