/*
 * Runs once the parental PIN of an adult playlist category was accepted (or when none is set):
 * it loads that category's channels in FilterPlaylistActivity.
 */
package app.handlers;

import app.nav.ChannelSelectionCallback;
import lantevik.welmetro.activity.FilterPlaylistActivity;

public final class PlaylistPinCallback implements ChannelSelectionCallback {

    public final FilterPlaylistActivity activity;
    public final int kind;

    public PlaylistPinCallback(FilterPlaylistActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onEmpty() {
        if (!activity.isFinishing()) {
            activity.loadPlaylist();
        }
    }
}
