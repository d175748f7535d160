/*
 * Shows Category names in row_cat_catch_up rows and turns a row click into an ActionClickListener
 * with code 8, this adapter and the clicked category. items and originalItems start out as the
 * same list object, so a change made through one is seen through the other until items is
 * reassigned.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import app.api.ActionClickListener;
import app.model.Category;
import app.utils.LayoutInflaterUtils;

import java.util.ArrayList;
import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List items;
    public final List originalItems;
    public final boolean showFolderIcon;
    public final IndexCallback clickHandler;
    public ListFilter selectionListener;

    public CategoryAdapter(boolean showFolderIcon, ArrayList items, IndexCallback clickHandler) {
        this.showFolderIcon = showFolderIcon;
        this.items = items;
        this.originalItems = items;
        this.clickHandler = clickHandler;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Elements must be Category; any other element throws on the cast.
        CategoryViewHolder catHolder = (CategoryViewHolder) holder;
        Category category = (Category) items.get(position);
        TextView mTextView = catHolder.title;
        ImageView mImageView = catHolder.catchUpIcon;
        RelativeLayout mainView = catHolder.container;
        mTextView.setText(category.name);
        // The folder icon is set only when showFolderIcon is true; otherwise the icon keeps the
        // image that comes with the layout.
        if (showFolderIcon) {
            mImageView.setImageResource(R.drawable.ic_folders);
        }
        mainView.setOnClickListener(new ActionClickListener(
                8, this, category));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        // Every row uses the same layout, so the type argument is not consulted.
        View itemView =
                LayoutInflaterUtils.inflate(parent, R.layout.row_cat_catch_up, parent, false);
        return new CategoryViewHolder(itemView);
    }
}
