/*
 * Waits until the window holding a SessionHolder's edit view gains focus. It then unregisters
 * itself and, 150 ms later, runs ActionRunnable code 21 on that holder.
 */
package app.nav;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import app.handlers.ActionRunnable;
import app.session.SessionHolder;

public final class EditFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {

    public final SessionHolder editHelper;

    public EditFocusListener(SessionHolder editHelper) {
        this.editHelper = editHelper;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        EditText editText = (EditText) editHelper.first;
        View decorView = editText;
        if (!hasFocus) {
            return;
        }
        // Removing the listener first makes it fire only once, so later focus changes never post
        // the action again.
        decorView.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
        decorView.postDelayed(new ActionRunnable(editHelper, 21), 150L);
    }
}
