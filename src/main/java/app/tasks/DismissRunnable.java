/*
 * Closes the dialog DialogHelper tracks, on the main thread (DialogHelper.dismissDialog runs or
 * posts it there); kind 3 is that dialog.
 */
package app.tasks;

import app.nav.DialogHelper;

public final class DismissRunnable implements Runnable {
    public final int kind;

    public DismissRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (DialogHelper.dialog != null && DialogHelper.dialog.isShowing()) {
            DialogHelper.dialog.dismiss();
        }
    }
}
