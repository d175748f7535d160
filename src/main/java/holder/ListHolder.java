/*
 * The channel column of the one-row-per-channel EPG screen (EPGOneActivity): one row per channel
 * with its logo and name, each row as tall as a timeline row so that the column and the timeline
 * scroll together line for line. The selected row shows its live marker. A tap goes to
 * ActionClickListener 15, which reaches the screen through host.
 */
package holder;

import android.view.View;
import android.view.ViewGroup;

import com.homeplayer.pro.R;

import java.util.List;

import app.api.ActionClickListener;
import app.callback.ImageLoader;
import app.callback.ImageRequest;
import app.callback.RefreshCallback;
import app.model.CategoryItem;
import app.ui.LiveChannelViewHolder;
import app.utils.LayoutInflaterUtils;
import g5.b0_2;
import g5.b1_2;

public final class ListHolder extends b0_2 {

    public final List<CategoryItem> items;
    /** Holds the EPGOneActivity. */
    public final RefreshCallback host;
    public final int rowHeight;
    public int selectedPosition = 0;

    public ListHolder(List<CategoryItem> items, int rowHeight, RefreshCallback host) {
        this.items = items;
        this.rowHeight = rowHeight;
        this.host = host;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public b1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflate(parent, R.layout.row_epg_live_list, parent, false);
        view.getLayoutParams().height = rowHeight;
        return new LiveChannelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(b1_2 baseHolder, int position) {
        LiveChannelViewHolder holder = (LiveChannelViewHolder) baseHolder;
        CategoryItem channel = items.get(position);
        holder.name.setText(channel.name);
        try {
            if (channel.imageUrl != null && !channel.imageUrl.isEmpty()) {
                ImageRequest request = ImageLoader.getInstance().load(channel.imageUrl);
                request.builder.resize(300, 300);
                request.centerCrop();
                request.setPlaceHolder(R.color.bg_color_load);
                request.setErrorHolder(R.color.bg_color_load);
                request.into(holder.logo, null);
            } else {
                holder.logo.setImageResource(R.drawable.bg_card_item_load);
            }
        } catch (Exception ignored) {
        }
        holder.epgContainer.setOnClickListener(new ActionClickListener(15, this, holder));
        boolean selected = position == selectedPosition;
        holder.liveView.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.name.setTextColor(holder.name.getContext().getColor(selected ? R.color.color_select : R.color.white));
    }
}
