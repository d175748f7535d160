/*
 * The category popup of a browsing screen's category list (live, movie or series). setup makes a
 * long press on any category after the fixed entries open CategoryActionsPopup for it. Its actions
 * act on the list in place and are saved for the next load: hide drops the category (saved as
 * disabled), up and down move it among the loaded categories (saved order), lock and unlock go
 * through the parental PIN (TaskRunnable 12 flips the flag and saves). After a change the
 * highlight follows the selected category and the screen's callback restores its selection.
 */
package navigation;

import android.app.Activity;

import androidx.nemosofts.material.Toasty;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import java.util.Collections;
import java.util.List;

import app.api.MultiTaskRunnable;
import app.handlers.ActivityBridge;
import app.handlers.TaskRunnable;
import app.listener.LongClickListener;
import app.model.Category;
import app.nav.CategoryActionsCallback;
import app.nav.ChannelPlaybackCallback;
import app.nav.DialogHelper;
import app.ui.CategoryAdapter2;
import lantevik.welmetro.utils.helper.DatabaseHelper;
import metrics.CategoryActionsPopup;

public final class NavigationHost implements CategoryActionsCallback {

    public final Activity activity;
    public final RecyclerView recyclerView;
    public final CategoryAdapter2 adapter;
    public final List<Category> categories;
    /** "live", "movie" or "series": the key the saved order is kept under. */
    public final String type;
    /** The fixed entries at the head of the list, which neither move nor take the popup. */
    public final int fixedCount;
    public final ChannelPlaybackCallback callback;
    public final CategoryActionsPopup categoryPopup;

    public NavigationHost(Activity activity, RecyclerView recyclerView, CategoryAdapter2 adapter,
                          List<Category> categories, String type, int fixedCount, ChannelPlaybackCallback callback) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.categories = categories;
        this.type = type;
        this.fixedCount = fixedCount;
        this.callback = callback;
        this.categoryPopup = new CategoryActionsPopup(activity, this);
    }

    public static void setup(Activity activity, RecyclerView recyclerView, CategoryAdapter2 adapter,
                             List categories, String type, int fixedCount, ChannelPlaybackCallback callback) {
        NavigationHost host = new NavigationHost(activity, recyclerView, adapter, categories, type, fixedCount, callback);
        adapter.longClickListener = new LongClickListener(categories, fixedCount, host);
    }

    /** Saves the loaded categories' flags and their order. */
    public void saveChanges() {
        DatabaseHelper db = new DatabaseHelper(activity);
        List<Category> loaded = categories.subList(Math.min(fixedCount, categories.size()), categories.size());
        for (Category category : loaded) {
            db.updateCategory(category);
        }
        db.saveCategoryStates(type, loaded);
        db.close();
    }

    @Override
    public void onCategoryMoved(Category category, int offset) {
        int from = categories.indexOf(category);
        int to = from + offset;
        if (from < fixedCount || to < fixedCount || to >= categories.size()) {
            return;
        }
        Category selected = selectedCategory();
        Collections.swap(categories, from, to);
        adapter.notifyItemMoved(from, to);
        saveChanges();
        recyclerView.scrollToPosition(to);
        restoreSelection(selected);
        // The popup follows the moved row once the list has laid it out.
        recyclerView.post(new MultiTaskRunnable(categoryPopup, recyclerView, to, 8));
    }

    @Override
    public void onCategoryVisibilityToggled(Category category) {
        int index = categories.indexOf(category);
        if (index < fixedCount) {
            return;
        }
        categoryPopup.dismiss();
        Category selected = selectedCategory();
        category.disabled = true;
        saveChanges();
        categories.remove(index);
        adapter.notifyItemRemoved(index);
        Toasty.makeText(activity, activity.getString(R.string.cat_hidden), 1);
        restoreSelection(selected == category ? null : selected);
    }

    @Override
    public void onCategoryLocked(Category category) {
        categoryPopup.dismiss();
        DialogHelper.showChildCountDialog(activity, 0, new ActivityBridge(new TaskRunnable(12, this, category), 12));
    }

    @Override
    public void onCategoryOpened(Category category) {
        categoryPopup.dismiss();
        DialogHelper.showChildCountDialog(activity, 0, new ActivityBridge(new TaskRunnable(12, this, category), 12));
    }

    private Category selectedCategory() {
        int position = adapter.selectedPosition;
        return position >= 0 && position < categories.size() ? categories.get(position) : null;
    }

    /** Moves the highlight to where the selected category now is, then lets the screen follow. */
    private void restoreSelection(Category selected) {
        adapter.autoFocusEnabled = false;
        adapter.setSelectedPosition(selected != null ? categories.indexOf(selected) : -1);
        adapter.autoFocusEnabled = true;
        callback.restoreSelectedCategory();
    }
}
