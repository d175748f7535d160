/*
 * androidx.core's ResourcesCompat.FontCallback under its R8 name: f hands a retrieved typeface to
 * onFontRetrieved.
 */
package c3;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public abstract class f_2 extends ResourcesCompat.FontCallback {
    public final void f(Typeface typeface) {
        onFontRetrieved(typeface);
    }
}
