/*
 * Looks up the rl_add_bg view once so that a binder can reach the row background.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

public final class AddViewHolder extends app.base.BaseViewHolder {

    public final View background;

    public AddViewHolder(View itemView) {
        super(itemView);
        background = itemView.findViewById(R.id.rl_add_bg);
    }
}
