/*
 * androidx.core's ViewCompat under a second shrunk name. a stands for its private map of view
 * animators, which the shrunk code only reads; h is performReceiveContent.
 */
package t0;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

public class w0_2 extends ViewCompat {

    public static WeakHashMap<View, ViewPropertyAnimatorCompat> a;

    public static ContentInfoCompat h(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}
