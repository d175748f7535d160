/*
 * androidx.core's ViewCompat under the name the shrunk scroll-animation runnable reads its map of
 * view animators through (the code only reads it).
 */
package viewutil;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

public class ViewHelper extends ViewCompat {

    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = new WeakHashMap<>();
}
