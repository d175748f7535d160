/*
 * Keeps the name label, row and underline views of a season row, each found once by id when the
 * holder is created, for binding code to style.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.homeplayer.pro.R;

import app.base.BaseViewHolder;

public final class SeasonViewHolder extends BaseViewHolder {
    public final TextView nameView;
    public final View row;
    public final View underline;

    public SeasonViewHolder(View view) {
        super(view);
        nameView  = view.findViewById(R.id.tv_season_name);
        row       = view.findViewById(R.id.rl_season);
        underline = view.findViewById(R.id.v_underline);
    }
}
