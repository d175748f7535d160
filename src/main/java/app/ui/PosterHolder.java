/*
 * Keeps the card and rounded image views of a poster row, found once by id so binding code can
 * reuse them.
 */
package app.ui;

import android.view.View;

import androidx.nemosofts.material.ImageViewRound;

import com.homeplayer.pro.R;

public final class PosterHolder extends recycler.BaseViewHolder {
    public final View posterCard;
    public final ImageViewRound posterImage;
    
    public PosterHolder(View view) {
        super(view);
        this.posterCard = view.findViewById(R.id.fd_poster_card);
        this.posterImage = view.findViewById(R.id.iv_poster);
    }
}
