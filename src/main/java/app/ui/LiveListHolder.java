/*
 * Holder for a live player channel row. Its constructor leaves the views unset, and
 * MultiTypeAdapter2 assigns them right after inflation.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageViewRound;

public final class LiveListHolder extends recycler.BaseViewHolder {
    public TextView numText;
    public ImageViewRound logoImage;
    public TextView nameText;
    public LinearLayout channelsLayout;

    public LiveListHolder(View itemView) {
        super(itemView);
    }
}
