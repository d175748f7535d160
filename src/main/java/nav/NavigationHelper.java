/*
 * androidx.dynamicanimation's FloatPropertyCompat under the name the corner-size property
 * (app.media.IndexedFloatAccessor) extends: the animated object is a ShapedDrawable, whose values
 * setValue(Object, float) hands to setValue(ShapedDrawable, float).
 */
package nav;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

import app.media.ShapedDrawable;

public abstract class NavigationHelper extends FloatPropertyCompat<Object> {
    public NavigationHelper() {
        super("cornerSize");
    }

    public abstract void setValue(ShapedDrawable drawable, float value);

    @Override
    public final void setValue(Object object, float value) {
        setValue((ShapedDrawable) object, value);
    }
}
