/*
 * Looks up the logo, name, clickable row and indicator view of a live channel row.
 * MultiTypeAdapter2 fills these in its first mode and shows liveView only on the selected row.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.homeplayer.pro.R;

public final class LiveEpgHolder extends recycler.BaseViewHolder {
    public final ImageView logoImage;
    public final TextView nameText;
    public final RelativeLayout epgLayout;
    public final View liveView;

    public LiveEpgHolder(View view) {
        super(view);
        this.logoImage = view.findViewById(R.id.iv_live_logo);
        this.nameText = view.findViewById(R.id.tv_live_name);
        this.epgLayout = view.findViewById(R.id.rl_epg_live);
        this.liveView = view.findViewById(R.id.vw_live);
    }
}
