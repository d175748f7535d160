/*
 * Back in the screen-layout dialog, which can't be cancelled otherwise: it closes the dialog and
 * tells the callback that no layout was picked. Other keys go on to the dialog.
 */
package app.nav;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class ScreenKeyListener implements DialogInterface.OnKeyListener {

    public final ScreenCallback callback;

    public ScreenKeyListener(ScreenCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            DialogHelper.dismissDialog();
            callback.onDismissed();
        }
        return true;
    }
}
