/*
 * Caches the card, poster, rating and title views of a movie list row at construction. Unlike
 * MovieCardHolder, it has no home poster or star container, and a missing id leaves its field
 * null.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.homeplayer.pro.R;

public final class MovieListHolder extends g5.b1_2 {
    public final View card;
    public final androidx.nemosofts.material.ImageViewRound poster;
    public final TextView rating;
    public final TextView title;

    public MovieListHolder(View view) {
        super(view);
        this.card = view.findViewById(R.id.fd_movie_card);
        this.poster = (androidx.nemosofts.material.ImageViewRound) view.findViewById(R.id.iv_movie);
        this.rating = (TextView) view.findViewById(R.id.tv_movie_rating);
        this.title = (TextView) view.findViewById(R.id.tv_movie_title);
    }
}
