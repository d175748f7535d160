/*
 * A view drawn from the fraction of a running animation (MultiAnimatorUpdateListener's default
 * kind sets it each frame and redraws invalidateRect).
 */
package fraction;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class AnimatedFractionView extends View {
    public float animatedFraction;
    public final Rect invalidateRect = new Rect();

    public AnimatedFractionView(Context context) {
        super(context);
    }
}
