/*
 * Finds a season row's name text and its RelativeLayout container once, at construction. Action 0
 * of ActionClickListener reads b() from this holder to pick the clicked EPG item.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.homeplayer.pro.R;

public final class SeasonHolder extends g5.b1_2 {

    public final TextView seasonName;
    public final RelativeLayout container;

    public SeasonHolder(View itemView) {
        super(itemView);
        seasonName = itemView.findViewById(R.id.tv_season_name);
        container = itemView.findViewById(R.id.rl_season);
    }
}
