/*
 * Holds a poster image and its container; the constructor leaves both null, so whoever creates it
 * must assign them before binding.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.nemosofts.material.ImageViewRound;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageCardViewHolder extends app.base.BaseViewHolder {

    public ImageViewRound posterImage;
    public RelativeLayout container;

    public ImageCardViewHolder(View iteView) {
        super(iteView);
    }
}
