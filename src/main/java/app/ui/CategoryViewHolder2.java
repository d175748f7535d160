/*
 * Keeps the name label and container of a category row, found once by id when the holder is
 * created so that binding code need not search again.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.homeplayer.pro.R;

import app.base.BaseViewHolder;

public final class CategoryViewHolder2 extends BaseViewHolder {

    public final TextView nameView;
    public final RelativeLayout container;

    public CategoryViewHolder2(View view) {
        super(view);
        nameView  = view.findViewById(R.id.tv_category_name);
        container = view.findViewById(R.id.rl_category);
    }
}
