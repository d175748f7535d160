/*
 * The list of saved single stream addresses (SingleStreamActivity): one row each with the name and
 * the address. A tap plays the address; a long press asks whether to delete it.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.homeplayer.pro.R;

import java.util.ArrayList;

import app.model.PlaylistEntry;
import app.ui.ProfileLongClickListener;
import app.ui.SingleListHolder;
import lantevik.welmetro.activity.ExoPlayerActivity;
import recycler.BaseAdapter;
import recycler.BaseViewHolder;

public final class ContextHolder extends BaseAdapter {

    public final Context context;
    public final ArrayList items;

    public ContextHolder(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_single_stream, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        SingleListHolder holder = (SingleListHolder) baseViewHolder;
        // Every item must be a PlaylistEntry, because the cast here fails on any other type.
        PlaylistEntry stream = (PlaylistEntry) items.get(position);
        holder.nameText.setText(stream.name);
        holder.urlText.setText(stream.url);
        // The listeners are set again on each bind, so a recycled row always plays the entry it
        // currently shows, not the one it showed before.
        holder.singleLayout.setOnClickListener(v -> {
            Intent intent = new Intent(context, ExoPlayerActivity.class);
            // The extras follow the same "single" launch that ClickHandler and the local storage
            // pick use: a name and an address, with no playlist.
            intent.putExtra("player_type", "single");
            intent.putExtra("video_name", stream.name);
            intent.putExtra("video_url", stream.url);
            context.startActivity(intent);
        });
        // Kind 1 hands this adapter and the row's holder to the long-press listener, which asks
        // whether to delete the entry.
        holder.singleLayout.setOnLongClickListener(new ProfileLongClickListener(this, holder, 1));
    }
}
