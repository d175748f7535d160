/*
 * Caches a category row's views: a label and an indicator under the mob ids, another pair under
 * the tv ids, and a count text. ItemClickListener stores this holder's c() value as the adapter's
 * selected position.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.homeplayer.pro.R;

import g5.b1_2;

public final class CategoryHolder extends app.base.BaseViewHolder {
    public final TextView mobLabel;
    public final View mobIndicator;
    public final TextView tvLabel;
    public final View tvIndicator;
    public final TextView countView;

    public CategoryHolder(View itemView) {
        super(itemView);
        this.mobLabel = (TextView) itemView.findViewById(R.id.tv_cat_mob);
        this.mobIndicator = itemView.findViewById(R.id.vw_cat_mob);
        this.tvLabel = (TextView) itemView.findViewById(R.id.tv_cat_tv);
        this.tvIndicator = itemView.findViewById(R.id.vw_cat_tv);
        this.countView = (TextView) itemView.findViewById(R.id.tv_cat_count);
    }
}
