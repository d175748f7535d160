/*
 * Shows library entries as cards. An item whose id is 0 is treated as live, with a short padded
 * box and a fitted image; any other id is treated as a poster, with a taller box and a cropped
 * image. The three pixel sizes are read from resources once in the constructor and reused on every
 * bind. Each bind resets every view property it touches, hides optional texts and the progress bar
 * when they are empty, and hands the card's click to a listener that holds this adapter and the
 * holder.
 */
package app.ui;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.homeplayer.pro.R;

import java.util.List;

import app.player.CallbackAdapter;
import app.utils.LayoutInflaterUtils;

import lantevik.welmetro.activity.LibraryActivity;

public final class LibraryAdapter extends g5.b0_2 {

    /**
     * Holds ListItem objects, read directly by index and not copied.
     */
    public final List items;
    /**
     * Stored for the click path; nothing in this class calls it.
     */
    public final CallbackAdapter listener;
    public final int liveHeight;
    public final int posterHeight;
    public final int livePadding;

    public LibraryAdapter(LibraryActivity activity, List items, CallbackAdapter listener) {
        this.items = items;
        this.listener = listener;
        Resources resources = activity.getResources();
        liveHeight = resources.getDimensionPixelSize(R.dimen.library_thumb_live);
        posterHeight = resources.getDimensionPixelSize(R.dimen.library_thumb_poster);
        livePadding = resources.getDimensionPixelSize(R.dimen.library_thumb_live_padding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(g5.b1_2 baseViewHolder, int i) {
        LibraryItemHolder holder = (LibraryItemHolder) baseViewHolder;
        ListItem item = (ListItem) items.get(i);
        int id2 = item.id;
        String thumb = item.subtitle;
        boolean isLive = id2 == 0;
        ImageView imageView = holder.thumb;
        ProgressBar progress = holder.progress;

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The height is reassigned on every bind, and requestLayout makes the new value take
        // effect.
        layoutParams.height = isLive ? liveHeight : posterHeight;
        imageView.requestLayout();

        // Both branches set background, padding and scale type, so a holder bound first to a live
        // item and then to a poster item carries nothing over.
        if (isLive) {
            imageView.setBackgroundResource(R.drawable.bg_library_live_thumb);
            int thumb_live = livePadding;
            imageView.setPadding(thumb_live, thumb_live, thumb_live, thumb_live);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            imageView.setBackground(null);
            imageView.setPadding(0, 0, 0, 0);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        try {
            // A null or empty subtitle, used here as the thumbnail URL, shows bg_card_item_load
            // without any request.
            if (TextUtils.isEmpty(thumb)) {
                imageView.setImageResource(R.drawable.bg_card_item_load);
            } else if (isLive) {
                // Live thumbnails are fitted inside the padded box instead of cropped.
                qe.g0 request = qe.a0_2.d().e(thumb);
                request.d = true;
                qe.e0_2 builder = request.b;
                // builder.f is set only when builder.d is false. Otherwise the
                // IllegalStateException is caught below and the placeholder is shown.
                if (builder.d) {
                    throw new IllegalStateException("Center inside can not be used after calling centerCrop");
                }
                builder.f = true;
                request.i(R.drawable.bg_card_item_load);
                request.d(R.drawable.bg_card_item_load);
                request.g(imageView, null);
            } else {
                qe.g0 request = qe.a0_2.d().e(thumb);
                request.d = true;
                request.a();
                request.i(R.drawable.bg_card_item_load);
                request.d(R.drawable.bg_card_item_load);
                request.g(imageView, null);
            }
        } catch (Exception unused) {
            imageView.setImageResource(R.drawable.bg_card_item_load);
        }

        holder.title.setText(item.label);

        TextView subtitle = holder.subtitle;
        String channelTitle = item.name;
        // An empty name hides the subtitle with GONE, so it takes no space instead of leaving a
        // blank line.
        if (TextUtils.isEmpty(channelTitle)) {
            subtitle.setVisibility(View.GONE);
        } else {
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(channelTitle);
        }

        holder.recency.setText(item.url);

        holder.favoriteIcon.setVisibility(item.selected ? View.VISIBLE : View.GONE);

        TextView status = holder.status;
        String statusText = item.image;
        if (TextUtils.isEmpty(statusText)) {
            status.setVisibility(View.GONE);
        } else {
            status.setVisibility(View.VISIBLE);
            status.setText(statusText);
        }

        // watch progress bar is shown only when there is progress
        if (item.streamDailyVodSeek > 0) {
            // For example, a value of 45 sets progress 45 against the bar's maximum, while 0 or
            // any negative value hides the bar.
            progress.setVisibility(View.VISIBLE);
            progress.setProgress(item.streamDailyVodSeek);
        } else {
            progress.setVisibility(View.GONE);
        }

        // Action code 20, carrying this adapter and the holder.
        holder.card.setOnClickListener(
                new app.api.ActionClickListener(20,this, holder)
        );
    }

    @Override
    public g5.b1_2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The i argument is ignored; every row uses row_library_item.
        View inflate = LayoutInflaterUtils.inflate(viewGroup, R.layout.row_library_item, viewGroup, false);
        return new LibraryItemHolder(inflate);
    }
}
