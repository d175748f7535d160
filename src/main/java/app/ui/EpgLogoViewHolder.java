/*
 * Holds a logo image and a title for one row; EpgLogoAdapter fills both fields right after
 * inflating row_epg_logo.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class EpgLogoViewHolder extends RecyclerView.ViewHolder {

    public ImageView logo;
    public TextView title;

    public EpgLogoViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
