/*
 * Runs when the category actions popup closes: it forgets the category it showed, so a later
 * click on a stale icon acts on nothing.
 */
package app.nav;

import android.widget.PopupWindow;

import metrics.CategoryActionsPopup;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final CategoryActionsPopup popup;
    public final CategoryActionsCallback callback;

    public PopupDismissListener(CategoryActionsPopup popup, CategoryActionsCallback callback) {
        this.popup = popup;
        this.callback = callback;
    }

    @Override
    public void onDismiss() {
        popup.lock = null;
    }
}
