/*
 * Binds ContentItem entries into uniform poster cards inflated from row_list_movie, sized once
 * from the device in the constructor. Each bind sets the title, hides the rating, loads the cover
 * through a qe.a0_2.d().e(url) request, and wires long-click and click listeners.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import java.util.ArrayList;
import java.util.List;

import app.api.ActionClickListener;
import app.model.ContentItem;
import app.utils.LayoutInflaterUtils;
import lantevik.welmetro.utils.helper.DatabaseHelper;

public final class MovieListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List items;
    public final app.callback.CallbackHandler listener;
    public final DatabaseHelper imageHelper;
    public final int cardWidth;
    public final int cardHeight;
    public final Boolean isTvBox;

    public MovieListAdapter(Context context, ArrayList<ContentItem> items, app.callback.CallbackHandler listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.imageHelper = new DatabaseHelper(context);
        this.cardWidth = DeviceUtils.getColumnWidth(context, 8, 0);
        // The card height is one and a half times the column width, truncated: a width of 125
        // gives 187.
        this.cardHeight = (int) (cardWidth * 1.5);
        // Stored as a Boolean and later tested with Boolean.TRUE.equals, so a null counts as not a
        // TV box.
        this.isTvBox = DeviceUtils.isTvBox(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the position. RecyclerView consults this only when stable ids are enabled.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflate(parent, R.layout.row_list_movie, parent, false);
        return new MovieListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MovieListHolder itemHolder = (MovieListHolder) holder;
        Boolean tvBox = isTvBox;
        ContentItem data = (ContentItem) items.get(position);

        itemHolder.title.setText(data.title);
        itemHolder.rating.setVisibility(View.GONE);

        itemHolder.poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        itemHolder.poster.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, cardHeight));
        itemHolder.card.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, cardHeight));

        // A failure while building the request is caught, so the listeners below are still set. An
        // empty or null URL shows the bg_card_item_load drawable instead of the bg_color_load
        // colour that the request uses as its placeholder.
        try {
            String imageUrl = data.imagePath;
            if(imageUrl != null && !imageUrl.isEmpty()) {
                qe.g0 request = qe.a0_2.d().e(imageUrl);
                // Full card size on TV boxes, a fixed smaller size elsewhere
                request.b.a(Boolean.TRUE.equals(tvBox) ? cardWidth : 250, Boolean.TRUE.equals(tvBox) ? cardHeight : 350);
                request.a();
                request.i(R.color.bg_color_load);
                request.d(R.color.bg_color_load);
                request.g(itemHolder.poster, null);

            } else {
                itemHolder.poster.setImageResource(R.drawable.bg_card_item_load);
            }
        } catch (Exception e) {
            itemHolder.poster.setImageResource(R.drawable.bg_card_item_load);
        }

        // The long-click listener captures this bind's ContentItem and the constant 2. The click
        // listener gets code 14 with the adapter and the holder.
        itemHolder.card.setOnLongClickListener(new ItemLongClickListener(this, itemHolder, data, 2));
        itemHolder.card.setOnClickListener(new ActionClickListener(14, this, itemHolder));
    }

}
