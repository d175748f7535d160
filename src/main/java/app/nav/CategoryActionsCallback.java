/*
 * What the category popup of the category filter screen (CategoryActionsPopup) reports for the
 * category it was shown for: moved up or down by an offset, hidden or shown, locked or unlocked,
 * opened.
 */
package app.nav;

import app.model.Category;

public interface CategoryActionsCallback {
    void onCategoryMoved(Category category, int offset);

    void onCategoryVisibilityToggled(Category category);

    void onCategoryLocked(Category category);

    void onCategoryOpened(Category category);
}
