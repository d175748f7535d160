/*
 * Holds the views of one checkable category row: the label, lock and hidden icons, a selection
 * overlay and the container. All are looked up once at construction, so the inflated layout must
 * provide every id used here; a missing id leaves that field null.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

public final class CategoryCheckViewHolder extends app.base.BaseViewHolder {

    public final TextView checkText;
    public final ImageView lockIcon;
    public final ImageView hiddenIcon;
    public final View selectedOverlay;
    public final RelativeLayout checkboxContainer;

    public CategoryCheckViewHolder(View view) {
        super(view);
        checkText = view.findViewById(R.id.tv_checkbox);
        lockIcon = view.findViewById(R.id.iv_cat_locked);
        hiddenIcon = view.findViewById(R.id.iv_cat_hidden);
        selectedOverlay = view.findViewById(R.id.v_cat_selected);
        checkboxContainer = view.findViewById(R.id.rl_checkbox);
    }
}
