/*
 * Reports the category index to the adapter's focusListener whenever the row gains focus; losing
 * focus is ignored. The index comes from indexOfKey on the category id, read at focus time.
 */
package app.ui;

import android.view.View;

import app.model.Category;

public final class CategoryFocusListener implements View.OnFocusChangeListener {
    public final CategoryAdapter2 owner;
    public final Category item;

    public CategoryFocusListener(CategoryAdapter2 adapter, Category category) {
        this.owner = adapter;
        this.item = category;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            CategoryAdapter2 adapter = this.owner;
            String categoryId = this.item.id;
            adapter.focusListener.onIndexSelected(adapter.indexOfKey(categoryId));
        }
    }
}
