/*
 * The three view fields start null. HomeRowAdapter.onCreateViewHolder fills them from rl_setting,
 * tv_setting and iv_setting right after construction.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MenuViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;
    public RelativeLayout layout;
    public ImageView iconImage;

    public MenuViewHolder(View itemView) {
        super(itemView);
    }
}
