/*
 * Holds the views of a movie card row and forces its image and card to one fixed size from the
 * caller, so every card in a list has the same width and height. The size is applied once here,
 * and the width and height are also kept in fields for later use.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageViewRound;

import com.homeplayer.pro.R;

public final class MovieCardHolder2 extends recycler.BaseViewHolder {
    public final LinearLayout cardStarLayout;
    public final View movieCard;
    public final ImageViewRound movieImage;
    public final ImageView favIcon;
    public final int cardWidth;
    public final int cardHeight;
    public final TextView ratingText;
    public final TextView titleText;

    public MovieCardHolder2(View itemView, int width, int height) {
        super(itemView);
        this.cardStarLayout = itemView.findViewById(R.id.ll_card_star);
        this.movieCard = itemView.findViewById(R.id.fd_movie_card);
        this.movieImage = itemView.findViewById(R.id.iv_movie);
        this.favIcon = itemView.findViewById(R.id.iv_live_fav);
        this.cardWidth = width;
        this.cardHeight = height;
        // One RelativeLayout params object of width by height is shared by the image and, when the
        // card is not in a FrameLayout, by the card as well.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        movieImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        movieImage.setLayoutParams(layoutParams);
        
        // The card's inflated params show its parent's layout type, and a FrameLayout parent gets
        // matching FrameLayout params, because params must suit the parent container.
        if (movieCard.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            movieCard.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        } else {
            movieCard.setLayoutParams(layoutParams);
        }

        this.ratingText = itemView.findViewById(R.id.tv_movie_rating);
        this.titleText = itemView.findViewById(R.id.tv_movie_title);
    }
}
