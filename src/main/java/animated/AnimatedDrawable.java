/*
 * A drawable with an animation whose callbacks (tint.TintCallback) carry the icon tint of their
 * owner; MultiAnimatorListener kind 3 applies that tint while the animation runs.
 */
package animated;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public abstract class AnimatedDrawable extends Drawable {
    public final ArrayList<Object> animationCallbacks = new ArrayList<>();
}
