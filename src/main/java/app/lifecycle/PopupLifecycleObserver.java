/*
 * Closes the category actions popup when its activity is destroyed, so the window does not leak.
 */
package app.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import metrics.CategoryActionsPopup;

public final class PopupLifecycleObserver implements DefaultLifecycleObserver {

    public final CategoryActionsPopup popup;
    public final int kind;

    public PopupLifecycleObserver(CategoryActionsPopup popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        popup.dismiss();
    }
}
