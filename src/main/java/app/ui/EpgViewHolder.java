/*
 * Caches the title, date, tv_active and tv_none texts and the rl_tab_epg_full layout of one row.
 * Each is found once in the constructor and kept final, so a binder can update them without
 * repeated lookups.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

public final class EpgViewHolder extends app.base.BaseViewHolder {

    public final RelativeLayout fullLayout;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView activeText;
    public final TextView noneText;

    public EpgViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.tv_epg_title);
        dateText = itemView.findViewById(R.id.tv_epg_date);
        activeText = itemView.findViewById(R.id.tv_active);
        noneText = itemView.findViewById(R.id.tv_none);
        fullLayout = itemView.findViewById(R.id.rl_tab_epg_full);
    }
}
