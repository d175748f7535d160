/*
 * Holds one live channel row's logo, name, live view and EPG container. They are looked up by id
 * once at construction, and a layout without one of these ids leaves that field null.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

public final class LiveChannelViewHolder extends app.base.BaseViewHolder {

    public final ImageView logo;
    public final TextView name;
    public final View liveView;
    public final RelativeLayout epgContainer;

    public LiveChannelViewHolder(@NonNull View itemView) {
        super(itemView);
        logo = itemView.findViewById(R.id.iv_live_logo);
        name = itemView.findViewById(R.id.tv_live_name);
        liveView = itemView.findViewById(R.id.vw_live);
        epgContainer = itemView.findViewById(R.id.rl_epg_live);
    }
}
