/*
 * The catch-up channel pick, once the ad gate lets it through: opens the channel's catch-up guide
 * with its stream id, name and logo.
 */
package handlers;

import android.content.Intent;

import app.events.ItemEventCallback;
import app.model.CategoryItem;
import lantevik.welmetro.activity.CatchUpEpgActivity;
import lantevik.welmetro.activity.CatchUpLiveActivity;

public final class CatchUpLiveListener implements ItemEventCallback {
    public final CatchUpLiveActivity activity;

    public CatchUpLiveListener(CatchUpLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        if (position < 0 || position >= activity.items.size()) return;
        CategoryItem channel = (CategoryItem) activity.items.get(position);
        Intent intent = new Intent(activity, CatchUpEpgActivity.class);
        intent.putExtra("stream_id", channel.id);
        intent.putExtra("stream_name", channel.name);
        intent.putExtra("stream_icon", channel.imageUrl);
        activity.startActivity(intent);
    }
}
