/*
 * Reacts to a tap on a category row in one of two adapters. For a CategoryAdapter2 it stores the
 * tapped holder's c() value as the selected position, redraws every row, and reports the
 * category's key index to the adapter's click listener. For a MultiTypeAdapter2 it stores the
 * category id on the RadioActivity, starts a RadioLoadTask, then moves the selection in the same
 * way.
 */
package app.ui;

import android.view.View;

import java.net.CookieManager;

import lantevik.welmetro.activity.RadioActivity;

import app.handlers.RadioListener;
import app.handlers.RadioLoadTask;
import app.model.Category;
import androidx.recyclerview.widget.RecyclerView;
import g5.b1_2;

public final class ItemClickListener implements View.OnClickListener {

    public final b1_2 holder;
    public final Category item;

    public final int mode;
    public final RecyclerView.Adapter<?> owner;

    /**
     * This constructor always uses mode 2, the radio path.
     */
    public ItemClickListener(MultiTypeAdapter2 multiTypeAdapter, Category category, CategoryViewHolder2 categoryViewHolder) {
        this.mode = 2;
        this.owner = multiTypeAdapter;
        this.item = category;
        this.holder = categoryViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                CategoryAdapter2 a2 = (CategoryAdapter2)this.owner;
                CategoryHolder h2 = (CategoryHolder)this.holder;
                Category i2 = (Category)this.item;
                a2.selectedPosition = h2.c();
                // notifyDataSetChanged redraws every row, so the previous selection mark is
                // cleared as well as the new one drawn.
                a2.notifyDataSetChanged();
                // The value reported comes from indexOfKey on the category id, which need not
                // equal the row position just stored.
                a2.clickListener.onPositionSelected(a2.indexOfKey(i2.id));
                return;
            }

            case 1: {
                CategoryAdapter2 a1 = (CategoryAdapter2)this.owner;
                CategoryHolder h1 = (CategoryHolder)this.holder;
                Category i1 = (Category)this.item;
                a1.selectedPosition = h1.c();
                a1.notifyDataSetChanged();
                a1.clickListener.onPositionSelected(a1.indexOfKey(i1.id));
                return;
            }

            default: {
                MultiTypeAdapter2 a5 = (MultiTypeAdapter2)this.owner;
                CategoryViewHolder2 h5 = (CategoryViewHolder2)this.holder;
                Category i5 = (Category)this.item;
                RadioListener cb = (RadioListener)a5.listener;
                h5.b();

                RadioActivity radioActivity = cb.activity;
                CookieManager cookieManager = RadioActivity.cookieManager;
                // The new category id is stored on the activity before RadioLoadTask starts, and
                // the selection moves only after the task has started.
                radioActivity.selectedCategoryId = i5.id;
                RadioLoadTask task = new RadioLoadTask(radioActivity, 1);
                task.execute();

                a5.selectedPosition = h5.b();
                a5.notifyDataSetChanged();
                return;
            }
        }
    }

    public ItemClickListener(CategoryAdapter2 categoryAdapter, CategoryHolder categoryHolder, Category category, final int i) {
        this.mode = i;
        this.owner = categoryAdapter;
        this.holder = categoryHolder;
        this.item = category;
    }
}
