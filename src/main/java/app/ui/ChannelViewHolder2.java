/*
 * Holds the views of a poster card and sizes them to the given poster width and height when the
 * holder is created. Live cards fit the whole image, while other cards crop it to fill. For live
 * cards whose frame sits in a FrameLayout, the frame grows into the surrounding padding and gets a
 * ring that draws only while the card is focused.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageViewRound;

import com.homeplayer.pro.R;

import app.base.BaseViewHolder;

public final class ChannelViewHolder2 extends BaseViewHolder {
    public final ImageViewRound poster;
    public final TextView title;
    public final LinearLayout starLayout;
    public final ImageView favIcon;
    public final View cardFrame;

    public ChannelViewHolder2(View itemView, int posterWidth, int posterHeight, boolean isLive) {
        super(itemView);
        cardFrame = itemView.findViewById(R.id.fd_movie_card);
        poster = itemView.findViewById(R.id.iv_movie);
        title = itemView.findViewById(R.id.tv_movie_title);
        starLayout = itemView.findViewById(R.id.ll_card_star);
        favIcon = itemView.findViewById(R.id.iv_live_fav);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(posterWidth, posterHeight);
        poster.setScaleType(isLive ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        poster.setLayoutParams(params);

        if(cardFrame.getLayoutParams() instanceof FrameLayout.LayoutParams){
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) cardFrame.getLayoutParams();
            if (isLive) {
                // Focus ring: grow the card into the card_frame padding with negative margins
                int ringStroke = itemView.getResources().getDimensionPixelSize(R.dimen._2sdp);
                View cardFrameView = itemView.findViewById(R.id.card_frame);
                int frameP = cardFrameView != null ? cardFrameView.getPaddingLeft() : 0;
                // The overflow is capped at the card_frame padding so the ring stays inside the
                // space reserved for it; with no card_frame the margin is 0 and the frame stays
                // poster-sized.
                int negMargin = Math.min(ringStroke, frameP);
                // Example: a 246 x 280 poster with a 4 px ring and 10 px frame padding gives
                // negMargin 4, a 254 x 288 frame and a margin of -4 on each side.
                frameParams.width  = posterWidth  + (negMargin * 2);
                frameParams.height = posterHeight + (negMargin * 2);
                frameParams.setMargins(-negMargin, -negMargin, -negMargin, -negMargin);
                GradientDrawable ring = new GradientDrawable();
                ring.setColor(Color.TRANSPARENT);
                ring.setStroke(ringStroke, itemView.getContext().getColor(R.color.live_cat_selected));
                // Matches the card's corner, which applyCardSize scales as 14 per 123 px of width,
                // widened by negMargin and narrowed by half the stroke, because a stroke is
                // centred on the edge. Example: width 246, negMargin 4 and stroke 4 give 28 + 4 -
                // 2 = 30.
                ring.setCornerRadius(14f * (posterWidth / 123f) + negMargin - ringStroke / 2f);
                StateListDrawable ringSelector = new StateListDrawable();
                // Only the focused state has a drawable, so an unfocused card shows no background.
                ringSelector.addState(new int[]{android.R.attr.state_focused}, ring);
                cardFrame.setBackground(ringSelector);
            } else {
                frameParams.width = posterWidth;
                frameParams.height = posterHeight;
            }
            cardFrame.setLayoutParams(frameParams);
        } else {
            cardFrame.setLayoutParams(params);
        }
    }
}
