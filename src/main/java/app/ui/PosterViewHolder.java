/*
 * Keeps a poster card's frame and rounded image view, found once by id; the constructor sets no
 * sizes or listeners.
 */
package app.ui;

import android.view.View;

import androidx.nemosofts.material.ImageViewRound;

import com.homeplayer.pro.R;

import app.base.BaseViewHolder;

public final class PosterViewHolder extends BaseViewHolder {
    public final ImageViewRound poster;
    public final View cardFrame;

    public PosterViewHolder(View itemView) {
        super(itemView);
        cardFrame = itemView.findViewById(R.id.fd_poster_card);
        poster = itemView.findViewById(R.id.iv_poster);
    }
}
