/*
 * Narrows one of three adapters' lists by a case-insensitive name search; type 0 picks
 * CategoryAdapter, 1 picks CategoryAdapter2 and any other value picks CategoryItemAdapter.
 * performFiltering builds the match list from the adapter's full list, and publishResults writes
 * it into the adapter's displayed list and refreshes the rows. Android's Filter runs the first
 * step on a worker thread and the second on the main thread. An empty query restores the full list
 * itself, not a copy.
 */
package app.ui;

import android.widget.Filter;

import app.model.Category;
import app.model.CategoryItem;
import androidx.recyclerview.widget.RecyclerView;
import common.CategoryItemAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ListFilter extends Filter {
    public final RecyclerView.Adapter<?> adapter;
    public final int type;

    public ListFilter(RecyclerView.Adapter<?> adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    /**
     * Matches are substrings of the lowercased name, kept in original order, so "spo" keeps
     * "Sports HD" and drops "News". A non-empty query also clears autoFocusEnabled, and an empty
     * one sets it back.
     */
    private FilterResults filterCategories(CharSequence key) {
        String str = key.toString().toLowerCase();
        FilterResults filterResults = new FilterResults();
        if (!str.toString().isEmpty()) {
            ArrayList<Category> filteredItems = new ArrayList<>();
            int size = ((CategoryAdapter2) adapter).allCategories.size();
            for (int i = 0; i < size; i++) {
                if (((Category) ((CategoryAdapter2) adapter).allCategories.get(i)).name.toLowerCase().contains(str)) {
                    filteredItems.add((Category) ((CategoryAdapter2) adapter).allCategories.get(i));
                }
            }
            // count mirrors the list size as Filter expects; publishResults here reads only
            // values.
            filterResults.count = filteredItems.size();
            filterResults.values = filteredItems;
            ((CategoryAdapter2) adapter).autoFocusEnabled = false;
        } else {
            // The empty-query result is the adapter's full list object, so after publishing, the
            // displayed and full lists are the same instance.
            synchronized (this) {
                filterResults.values = ((CategoryAdapter2) adapter).allCategories;
                filterResults.count = ((CategoryAdapter2) adapter).allCategories.size();
            }
            ((CategoryAdapter2) adapter).autoFocusEnabled = true;
        }
        return filterResults;
    }

    /**
     * Runs the same search as filterCategories over CategoryAdapter's originalItems, without
     * touching any focus flag.
     */
    private FilterResults filterItems(CharSequence key) {
        String str = key.toString().toLowerCase();
        FilterResults filterResults = new FilterResults();
        if (!str.toString().isEmpty()) {
            ArrayList<Category> filteredItems = new ArrayList<>();
            int size = ((CategoryAdapter) adapter).originalItems.size();
            for (int i = 0; i < size; i++) {
                if (((Category) ((CategoryAdapter) adapter).originalItems.get(i)).name.toLowerCase().contains(str)) {
                    filteredItems.add((Category) ((CategoryAdapter) adapter).originalItems.get(i));
                }
            }
            filterResults.count = filteredItems.size();
            filterResults.values = filteredItems;
        } else {
            synchronized (this) {
                filterResults.values = ((CategoryAdapter) adapter).originalItems;
                filterResults.count = ((CategoryAdapter) adapter).originalItems.size();
            }
        }
        return filterResults;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults;
        switch (this.type) {
            case 0:
                filterResults = filterItems(constraint);
                break;
            case 1:
                filterResults = filterCategories(constraint);
                break;
            default:
                String str = constraint.toString().toLowerCase();
                FilterResults filterResults2 = new FilterResults();
                if (!str.toString().isEmpty()) {
                    ArrayList<CategoryItem> filteredItems = new ArrayList<>();
                    int size = ((List) ((CategoryItemAdapter) adapter).allItems).size();
                    for (int i = 0; i < size; i++) {
                        if (((CategoryItem) ((List) ((CategoryItemAdapter) adapter).allItems).get(i)).name.toLowerCase().contains(str)) {
                            filteredItems.add(((CategoryItem) ((List) ((CategoryItemAdapter) adapter).allItems).get(i)));
                        }
                    }
                    filterResults2.count = filteredItems.size();
                    filterResults2.values = filteredItems;
                } else {
                    synchronized (this) {
                        List allItems = (List) ((CategoryItemAdapter) adapter).allItems;
                        filterResults2.values = allItems;
                        filterResults2.count = allItems.size();
                    }
                }
                filterResults = filterResults2;
                break;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        switch (this.type) {
            case 0:
                ArrayList<Category> filteredItems = (ArrayList<Category>) results.values;
                CategoryAdapter categoryAdapter = (CategoryAdapter) adapter;
                categoryAdapter.items = filteredItems;
                categoryAdapter.notifyDataSetChanged();
                break;
            case 1:
                ArrayList<Category> filteredCategories = (ArrayList<Category>) results.values;
                CategoryAdapter2 categoryAdapter2 = (CategoryAdapter2) adapter;
                categoryAdapter2.categories = filteredCategories;
                categoryAdapter2.notifyDataSetChanged();
                break;
            default:
                ArrayList<CategoryItem> filteredItemsEPG = (ArrayList<CategoryItem>) results.values;
                CategoryItemAdapter categoryItemAdapter = (CategoryItemAdapter) adapter;
                categoryItemAdapter.items = filteredItemsEPG;
                categoryItemAdapter.notifyDataSetChanged();
                break;
        }
    }
}
