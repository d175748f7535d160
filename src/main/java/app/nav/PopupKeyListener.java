/*
 * Keys on the category actions popup's icons: back or left closes the popup, and the up and down
 * channel keys move the shown category, as the up and down icons do.
 */
package app.nav;

import android.view.KeyEvent;
import android.view.View;

import app.model.Category;
import metrics.CategoryActionsPopup;

public final class PopupKeyListener implements View.OnKeyListener {

    public final CategoryActionsPopup popup;
    public final CategoryActionsCallback callback;

    public PopupKeyListener(CategoryActionsPopup popup, CategoryActionsCallback callback) {
        this.popup = popup;
        this.callback = callback;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_DPAD_LEFT -> {
                popup.dismiss();
                return true;
            }
            case KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_CHANNEL_DOWN -> {
                if (popup.lock != null) {
                    callback.onCategoryMoved((Category) popup.lock, keyCode == KeyEvent.KEYCODE_CHANNEL_UP ? -1 : 1);
                }
                return true;
            }
            default -> {
                return false;
            }
        }
    }
}
