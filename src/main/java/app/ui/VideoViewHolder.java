/*
 * Looks up a video row's thumbnail image, its container and its clickable root once, so
 * ContentAdapter's video mode can resize and bind them on every bind.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.homeplayer.pro.R;

import recycler.BaseViewHolder;

public final class VideoViewHolder extends BaseViewHolder {
    public final ImageView thumb;
    public final View itemRoot;
    public final View thumbContainer;

    public VideoViewHolder(View itemView) {
        super(itemView);
        this.thumb = itemView.findViewById(R.id.iv_thumb);
        this.thumbContainer = itemView.findViewById(R.id.fl_thumb_container);
        this.itemRoot = itemView.findViewById(R.id.ll_item_root);
    }
}
