/*
 * Grows a view to 103% when it gains focus and returns it to 100% when it loses focus, animated
 * over 120 ms.
 */
package app.ui;

import android.view.View;

public final class FocusScaleListener implements View.OnFocusChangeListener {
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        float scale = hasFocus ? 1.03f : 1.0f;
        view.animate().scaleX(scale).scaleY(scale).setDuration(120).start();
    }
}
