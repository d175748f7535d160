/*
 * Receives the channel picked in a live filter screen's ChannelAdapter: kind 3 plays it from
 * FilterActivity, kind 4 opens it through FilterPlaylistRunnable mode 1 in FilterPlaylistActivity.
 */
package app.handlers;

import app.ui.OnPositionClickListener;
import lantevik.welmetro.activity.FilterActivity;
import lantevik.welmetro.activity.FilterPlaylistActivity;

public final class ItemClickHandler implements OnPositionClickListener {

    public final Object activity;
    public final int kind;

    public ItemClickHandler(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPositionSelected(int position) {
        switch (kind) {
            case 3 -> ((FilterActivity) activity).openChannel(position);
            default -> new FilterPlaylistRunnable((FilterPlaylistActivity) activity, position, 1).run();
        }
    }
}
