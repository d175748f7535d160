/*
 * androidx.core's OnApplyWindowInsetsListener under its shrunk name; e is onApplyWindowInsets.
 */
package t0;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public interface w_2 extends OnApplyWindowInsetsListener {

    w1_2 e(View view, w1_2 insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return e(view, new w1_2(insets));
    }
}
