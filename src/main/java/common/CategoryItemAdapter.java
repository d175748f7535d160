/*
 * The channels of a catch-up category, one row_cat_catch_up row each with the channel's name. A
 * row click reports the channel's index in the full list to the click handler (the screen's ad
 * gate). items is what is shown and starts as allItems; ListFilter narrows it by name.
 */
package common;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import java.util.List;

import app.model.CategoryItem;
import app.ui.CatchUpViewHolder;
import app.ui.IndexCallback;
import app.utils.LayoutInflaterUtils;

public final class CategoryItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<CategoryItem> allItems;
    public List<CategoryItem> items;
    public final IndexCallback clickHandler;

    public CategoryItemAdapter(List<CategoryItem> items, IndexCallback clickHandler) {
        this.allItems = items;
        this.items = items;
        this.clickHandler = clickHandler;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CatchUpViewHolder row = (CatchUpViewHolder) holder;
        CategoryItem channel = items.get(position);
        row.title.setText(channel.name);
        row.container.setOnClickListener(view -> clickHandler.onIndexSelected(allItems.indexOf(channel)));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflaterUtils.inflate(parent, R.layout.row_cat_catch_up, parent, false);
        return new CatchUpViewHolder(itemView);
    }
}
