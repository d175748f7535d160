/*
 * Looks up the eight views of a row_library_item row once, at construction, so LibraryAdapter can
 * fill them on every bind without searching again. Any id missing from the layout leaves its field
 * null, because findViewById returns null for it.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.homeplayer.pro.R;

/**
 * View holder for {@link LibraryAdapter} rows.
 */
public final class LibraryItemHolder extends g5.b1_2 {

    public final View card;
    public final ImageView thumb;
    public final TextView title;
    public final TextView subtitle;
    public final TextView recency;
    public final ImageView favoriteIcon;
    public final TextView status;
    public final ProgressBar progress;

    public LibraryItemHolder(View view) {
        super(view);
        card = view.findViewById(R.id.fl_card);
        thumb = view.findViewById(R.id.iv_thumb);
        title = view.findViewById(R.id.tv_title);
        subtitle = view.findViewById(R.id.tv_sub);
        recency = view.findViewById(R.id.tv_recency);
        favoriteIcon = view.findViewById(R.id.iv_fav);
        status = view.findViewById(R.id.tv_status);
        progress = view.findViewById(R.id.pb_watch);
    }
}
