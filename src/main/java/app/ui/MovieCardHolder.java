/*
 * Holds the views of a movie card row, found once by id: the card, two round images (iv_movie and
 * iv_home_post), the title, the star container and the rating text. Any id absent from the
 * inflated layout leaves its field null, since findViewById returns null for it.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.homeplayer.pro.R;

public final class MovieCardHolder extends g5.b1_2 {
    public final View card;
    public final androidx.nemosofts.material.ImageViewRound poster;
    public final androidx.nemosofts.material.ImageViewRound homePoster;
    public final TextView title;
    public final android.widget.LinearLayout starContainer;
    public final TextView rating;

    public MovieCardHolder(View view) {
        super(view);
        this.card = view.findViewById(R.id.fd_movie_card);
        this.poster = (androidx.nemosofts.material.ImageViewRound) view.findViewById(R.id.iv_movie);
        this.homePoster = (androidx.nemosofts.material.ImageViewRound) view.findViewById(R.id.iv_home_post);
        this.title = (TextView) view.findViewById(R.id.tv_movie_title);
        this.starContainer = (android.widget.LinearLayout) view.findViewById(R.id.ll_card_star);
        this.rating = (TextView) view.findViewById(R.id.tv_movie_rating);
    }
}
