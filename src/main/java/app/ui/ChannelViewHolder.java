/*
 * Caches the views of one row_live_channel_modern row for LiveChannelAdapter, which writes the
 * number, name and logo, toggles the two indicator icons and sets the selected state on the row
 * and name text. Every field is final and looked up once in the constructor.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

/**
 * Modern row view holder: channel number, logo, channel name,
 * favourite indicator, playing indicator, and the click {@link View}.
 */
public final class ChannelViewHolder extends app.base.BaseViewHolder {

    public final View row;
    public final TextView numberText;
    public final ImageView logoImage;
    public final TextView nameText;
    public final ImageView favoriteIcon;
    public final ImageView playingIcon;

    public ChannelViewHolder(View itemView) {
        super(itemView);
        row = itemView.findViewById(R.id.ll_channel_row);
        numberText = itemView.findViewById(R.id.tv_channel_num);
        logoImage = itemView.findViewById(R.id.iv_channel_logo);
        nameText = itemView.findViewById(R.id.tv_channel_name);
        favoriteIcon = itemView.findViewById(R.id.iv_channel_fav);
        playingIcon = itemView.findViewById(R.id.iv_channel_playing);
    }
}
