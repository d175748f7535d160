/*
 * appcompat's AppCompatDrawableManager under the name this code uses; resourceManager stands for
 * its ResourceManagerInternal, whose getDrawable(context, id, failIfNotKnown) is the manager's
 * public getDrawable(context, id).
 */
package drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatDrawableManager;

public final class DrawableManager {

    private static final DrawableManager INSTANCE = new DrawableManager();

    public final DrawableManager resourceManager = this;

    public static DrawableManager get() {
        return INSTANCE;
    }

    public Drawable getDrawable(Context context, int resId, boolean failIfNotKnown) {
        return AppCompatDrawableManager.get().getDrawable(context, resId);
    }
}
