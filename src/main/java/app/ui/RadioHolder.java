/*
 * Caches the rounded poster and card of a radio row; RadioListAdapter sizes both to a square and
 * takes taps on the card.
 */
package app.ui;

import android.view.View;

import androidx.nemosofts.material.ImageViewRound;

import com.homeplayer.pro.R;

import g5.b1_2;

public final class RadioHolder extends b1_2 {
    public final ImageViewRound poster;
    public final View card;

    public RadioHolder(View itemView) {
        super(itemView);
        this.poster = (ImageViewRound) itemView.findViewById(R.id.iv_radio_list);
        this.card = itemView.findViewById(R.id.fd_radio_card);
    }
}
