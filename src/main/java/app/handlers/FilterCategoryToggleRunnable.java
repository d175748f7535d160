/*
 * Applies a category edit when run. Mode 0 makes the category visible and any other mode flips its
 * locked flag. Both paths persist the category, mark the activity as changed and needing refresh,
 * and show a toast.
 */
package app.handlers;

import androidx.nemosofts.material.Toasty;

import com.homeplayer.pro.R;

import app.model.Category;

import lantevik.welmetro.activity.FilterCategoriesActivity;

public final class FilterCategoryToggleRunnable implements Runnable {

    public final int mode;
    public final FilterCategoriesActivity activity;
    public final Category category;

    public FilterCategoryToggleRunnable(FilterCategoriesActivity activity, Category category, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.category = category;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                category.hidden = false;
                activity.dbHelper.updateCategory(category);
                activity.hasChanges = true;
                activity.orderChanged = true;
                Toasty.makeText(activity, activity.getString(R.string.cat_visible), 1);
            }
            default -> {
                // Because this flips the flag, running it twice restores the original lock state.
                // The toast reads the flag after the flip, so it reports the new state.
                category.locked = !category.locked;
                activity.dbHelper.updateCategory(category);
                activity.hasChanges = true;
                activity.orderChanged = true;
                Toasty.makeText(activity, activity.getString(category.locked ? R.string.cat_locked : R.string.cat_unlocked), 1);
            }
        }
    }
}
