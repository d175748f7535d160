/*
 * Holds the views of one category row: the name, an icon and the clickable container. All three
 * are looked up once at construction, so the inflated layout must contain tv_cat, iv_catch_up and
 * rl_cat.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public final TextView title;
    public final ImageView catchUpIcon;
    public final RelativeLayout container;

    public CategoryViewHolder(@NonNull View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.tv_cat);
        catchUpIcon = itemView.findViewById(R.id.iv_catch_up);
        container = itemView.findViewById(R.id.rl_cat);
    }
}
