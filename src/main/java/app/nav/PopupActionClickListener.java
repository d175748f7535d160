/*
 * One icon of the category actions popup, for the category it shows (popup.lock): 0 hides or
 * shows it, 1 locks it or, when locked, opens it, 2 moves it up and 3 down.
 */
package app.nav;

import android.view.View;

import app.model.Category;
import metrics.CategoryActionsPopup;

public final class PopupActionClickListener implements View.OnClickListener {

    public final CategoryActionsPopup popup;
    public final CategoryActionsCallback callback;
    public final int action;

    public PopupActionClickListener(CategoryActionsPopup popup, CategoryActionsCallback callback, int action) {
        this.popup = popup;
        this.callback = callback;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        Category category = (Category) popup.lock;
        if (category == null) return;
        switch (action) {
            case 0 -> callback.onCategoryVisibilityToggled(category);
            case 1 -> {
                if (category.locked) callback.onCategoryOpened(category);
                else callback.onCategoryLocked(category);
            }
            case 2 -> callback.onCategoryMoved(category, -1);
            default -> callback.onCategoryMoved(category, 1);
        }
    }
}
