/*
 * androidx.core's ViewCompat under the name LiveTvActivity reads its private map of view animators
 * through; states stands for that map, which the code only reads.
 */
package t0;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

public class ViewStateCache extends ViewCompat {

    public static WeakHashMap<View, ViewPropertyAnimatorCompat> states;
}
