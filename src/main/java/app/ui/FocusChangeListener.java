/*
 * Mirrors focus changes onto another object, chosen by checker. With 0 or 1, the title text on one
 * of two movie card holder types is set selected while focused. Any other value asks a
 * SessionHolder to refresh its PIN display.
 */
package app.ui;

import android.view.View;

import app.session.SessionHolder;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final Object view;
    public final int checker;

    public FocusChangeListener(Object view, int checker) {
        this.checker = checker;
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (this.checker) {
            case 0:
                ((MovieCardViewHolder2) view).titleText.setSelected(hasFocus);
                return;
            case 1:
                ((MovieCardHolder2) view).titleText.setSelected(hasFocus);
                return;
            default:
                ((SessionHolder) view).updatePinDisplay();
        }
    }
}
