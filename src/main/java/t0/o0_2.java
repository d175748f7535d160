/*
 * androidx.core's ViewCompat under its shrunk name; c is setOnApplyWindowInsetsListener.
 */
package t0;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

public class o0_2 extends ViewCompat {

    public static void c(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
