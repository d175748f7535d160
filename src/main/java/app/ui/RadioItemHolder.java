/*
 * Caches the single RadioButton of a choice row, looked up by id once at construction.
 */
package app.ui;

import android.view.View;
import android.widget.RadioButton;

import com.homeplayer.pro.R;

import g5.b1_2;

public final class RadioItemHolder extends app.base.BaseViewHolder {
    public final RadioButton radioButton;

    public RadioItemHolder(View itemView) {
        super(itemView);
        this.radioButton = (RadioButton) itemView.findViewById(R.id.rd_item);
    }
}
