/*
 * Caches the banner views from row_list_movie_banner. HomeRowAdapter uses it for series banners,
 * filling both poster images, the title and the rating, and hiding starLayout when the rating is
 * "0". All fields are final and found once in the constructor.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageViewRound;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

// Home Rows
public final class MovieCardViewHolder extends app.base.BaseViewHolder {

    public final View card;
    public final ImageViewRound posterImage;
    public final ImageViewRound homePosterImage;
    public final TextView titleText;
    public final LinearLayout starLayout;
    public final TextView ratingText;

    public MovieCardViewHolder(View itemView) {
        super(itemView);
        card = itemView.findViewById(R.id.fd_movie_card);
        posterImage = itemView.findViewById(R.id.iv_movie);
        homePosterImage = itemView.findViewById(R.id.iv_home_post);
        titleText = itemView.findViewById(R.id.tv_movie_title);
        starLayout = itemView.findViewById(R.id.ll_card_star);
        ratingText = itemView.findViewById(R.id.tv_movie_rating);
    }
}
