/*
 * Holds the views of one movie card and forces the poster and the card root to a fixed size chosen
 * by the adapter. The constructor finds the views by id, then builds one RelativeLayout params
 * object of cardWidth by cardHeight for the poster. The card root gets FrameLayout params instead
 * when its current params are FrameLayout ones, so the params type still matches its parent.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageViewRound;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

public final class MovieCardViewHolder2 extends app.base.BaseViewHolder {

    public final ImageViewRound posterImage;
    public final TextView titleText;
    public final TextView ratingText;
    public final View cardView;
    public final LinearLayout starContainer;
    public final ImageView favoriteIcon;
    /**
     * cardWidth and cardHeight are kept so that binding can request the poster at the same size
     * the views were forced to.
     */
    public final int cardWidth;
    public final int cardHeight;

    public MovieCardViewHolder2(View itemView, int cardWidth, int cardHeight) {
        super(itemView);
        cardView = itemView.findViewById(R.id.fd_movie_card);
        posterImage = itemView.findViewById(R.id.iv_movie);
        favoriteIcon = itemView.findViewById(R.id.iv_live_fav);
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
        posterImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        posterImage.setLayoutParams(layoutParams);

        if (cardView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            cardView.setLayoutParams(new FrameLayout.LayoutParams(cardWidth, cardHeight));
        } else {
            cardView.setLayoutParams(layoutParams);
        }

        starContainer = itemView.findViewById(R.id.ll_card_star);
        ratingText = itemView.findViewById(R.id.tv_movie_rating);
        titleText = itemView.findViewById(R.id.tv_movie_title);
    }
}
