/*
 * Keeps the full channel list alongside a visible list that is either the same object or a
 * filtered copy. Positions, selection lookups and preloading all work on the visible list, while
 * row numbers come from the full list. A selection change notifies only the affected rows with
 * SELECTION_PAYLOAD, and the payload-aware bind then refreshes just their highlight.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.utils.helper.DatabaseHelper;

import app.api.ActionClickListener;
import app.config.PreloadProvider;
import app.handlers.LiveTvCallbacks;
import app.model.CategoryItem;
import app.utils.LayoutInflaterUtils;

/**
 * Modern channel list: number, logo, channel name, plus
 * favourite and "currently playing" indicators.
 *
 * <p>Supports a case-insensitive name filter and
 * keeps the currently-watched channel highlighted via {@link #setSelectedId}.
 */
public final class LiveChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PreloadProvider {

    /** Payload used to refresh only the selection state of a row. */
    public static final Object SELECTION_PAYLOAD = new Object();

    /**
     * Never replaced. The filter always starts from it, and its order defines the channel numbers.
     */
    public final List allItems;
    public final LiveTvCallbacks listener;
    public final DatabaseHelper imageHelper;

    /**
     * Either allItems itself or a filtered ArrayList. The identity check in onBindViewHolder
     * relies on this being the same reference when no filter is active.
     */
    public List items;
    public String query = "";
    /**
     * Compared against CategoryItem ids and kept across filters, so a selected channel that is
     * filtered out simply has no row to highlight.
     */
    public String selectedId = "";

    public LiveChannelAdapter(LiveTvActivity activity, ArrayList<CategoryItem> items,
                              LiveTvCallbacks listener) {
        this.allItems = items;
        this.items = items;
        this.listener = listener;
        this.imageHelper = new DatabaseHelper(activity);
    }

    @Override
    public void preloadRange(int startPosition, int endPosition) {
        // The second argument acts as a count from startPosition, and both ends are clamped to the
        // visible list: preloadRange(10, 5) on 12 items touches indices 10 and 11. Only items with a
        // non-empty URL get a request.
        int endIndex = Math.min(items.size(), startPosition + endPosition);
        int startIndex = Math.max(0, startPosition);
        for (int i = startIndex; i < endIndex; i++) {
            CategoryItem data = (CategoryItem) items.get(i);
            String imageUrl = data.imageUrl;
            if (imageUrl != null && !imageUrl.isEmpty()) {
                qe.g0 request = qe.a0_2.d().e(imageUrl);
                Bitmap.Config config = Bitmap.Config.RGB_565;
                request.b();
                request.e();
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflate(parent, R.layout.row_live_channel_modern, parent, false);
        return new ChannelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChannelViewHolder viewHolder = (ChannelViewHolder) holder;
        CategoryItem data = (CategoryItem) items.get(position);

        // Unfiltered rows use the position directly. Filtered rows look up the item in the full
        // list so their numbers stay stable: matches at full indices 4 and 9 show as 5 and 10.
        // indexOf returns the first equal element.
        int index = (items == allItems) ? position : allItems.indexOf(items.get(position));
        viewHolder.numberText.setText(String.valueOf(index + 1));
        viewHolder.nameText.setText(data.name);
        updateSelection(viewHolder, data);

        // The favourite state is read from DatabaseHelper under the "fav_live" key on every bind.
        viewHolder.favoriteIcon.setVisibility(
                imageHelper.isFavourite("fav_live", data.id) ? View.VISIBLE : View.GONE);

        // If building the logo request throws, the logo falls back to the placeholder, just as it
        // does for a missing URL.
        String imageUrl = data.imageUrl;
        if (imageUrl != null && !imageUrl.isEmpty()) {
            try {
                qe.g0 request = qe.a0_2.d().e(imageUrl);
                Bitmap.Config config = Bitmap.Config.RGB_565;
                request.b();
                request.c = true;
                request.i(R.drawable.placeholder_live);
                request.d(R.drawable.placeholder_live);
                request.g(viewHolder.logoImage, null);
            } catch (Exception e) {
                viewHolder.logoImage.setImageResource(R.drawable.placeholder_live);
            }
        } else {
            viewHolder.logoImage.setImageResource(R.drawable.placeholder_live);
        }

        viewHolder.row.setOnClickListener(new ActionClickListener(21, this, viewHolder));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
                                 @NonNull List<Object> payloads) {
        ChannelViewHolder viewHolder = (ChannelViewHolder) holder;
        // A partial rebind happens only when the selection payload is present. Otherwise the
        // inherited method runs the full bind above.
        if (payloads.contains(SELECTION_PAYLOAD)) {
            updateSelection(viewHolder, (CategoryItem) items.get(position));
        } else {
            super.onBindViewHolder(viewHolder, position, payloads);
        }
    }

    public void updateSelection(ChannelViewHolder holder, CategoryItem data) {
        // An item with a null id is never selected. The name text, the row and the playing icon
        // all follow the same flag.
        boolean selected = data.id != null && data.id.equals(selectedId);
        holder.nameText.setSelected(selected);
        holder.row.setSelected(selected);
        holder.playingIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    /**
     * Case-insensitive name filter applied to the full channel list; an empty
     * query restores every channel.
     */
    public void filter(String text) {
        // The query is trimmed and lowercased with the default locale, and names are lowercased
        // the same way, so matching is case-insensitive. Items with a null name never match. The
        // whole visible list is replaced, hence the full data-set notification.
        query = text == null ? "" : text.trim().toLowerCase(Locale.getDefault());
        if (query.isEmpty()) {
            items = allItems;
        } else {
            ArrayList<CategoryItem> filtered = new ArrayList<>();
            for (Object obj : allItems) {
                CategoryItem item = (CategoryItem) obj;
                if (item.name != null && item.name.toLowerCase(Locale.getDefault()).contains(query)) {
                    filtered.add(item);
                }
            }
            items = filtered;
        }
        notifyDataSetChanged();
    }

    /**
     * Highlights the channel with {@code id} as the one currently being
     * watched, refreshing only the affected rows.
     */
    public void setSelectedId(String id) {
        // The old index is taken before selectedId changes, because afterwards it could no longer
        // be found. Reselecting the same row notifies it once, since the second notification is
        // skipped when both indices match. For example, moving from index 3 to 7 rebinds rows 3
        // and 7 with the payload.
        int previous = indexOfId(selectedId);
        selectedId = id == null ? "" : id;
        int current = indexOfId(selectedId);
        if (previous >= 0) {
            notifyItemChanged(previous, SELECTION_PAYLOAD);
        }
        if (current >= 0 && current != previous) {
            notifyItemChanged(current, SELECTION_PAYLOAD);
        }
    }

    /**
     * Linear scan of the visible list, so after filtering the result is a filtered position.
     * Returns -1 when no item has that id.
     */
    public int indexOfId(String id) {
        for (int i = 0; i < items.size(); i++) {
            String itemId = ((CategoryItem) items.get(i)).id;
            if (itemId != null && itemId.equals(id)) {
                return i;
            }
        }
        return -1;
    }
}
