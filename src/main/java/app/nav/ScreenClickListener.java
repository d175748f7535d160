/*
 * One layout image of the screen-layout dialog: a tap hands its index to the callback and closes
 * the dialog.
 */
package app.nav;

import android.view.View;

public final class ScreenClickListener implements View.OnClickListener {

    public final ScreenCallback callback;
    public final int index;

    public ScreenClickListener(ScreenCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        callback.onScreenSelected(index);
        DialogHelper.dismissDialog();
    }
}
