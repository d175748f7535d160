/*
 * Stand-in for media3-ui PlayerControlView's private settings row holder: owner is the control
 * view whose settings list shows the row.
 */
package playerui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SettingViewHolder extends RecyclerView.ViewHolder {
    public final MediaPlayerState owner;

    public SettingViewHolder(View itemView, MediaPlayerState owner) {
        super(itemView);
        this.owner = owner;
    }
}
