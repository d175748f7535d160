/*
 * androidx.core's ResourcesCompat under the name this code loads fonts through. typedValueCache
 * stands for its private per-thread TypedValue, which the code only reads; loadFont(context, id,
 * value, style, callback, true) is getFont(context, id, value, style, callback).
 */
package font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

public final class FontResources {

    public static ThreadLocal<TypedValue> typedValueCache;

    public static Typeface loadFont(Context context, int resId, TypedValue value, int style, ResourcesCompat.FontCallback callback, boolean isRequestFromLayoutInflator) {
        return ResourcesCompat.getFont(context, resId, value, style, callback);
    }
}
