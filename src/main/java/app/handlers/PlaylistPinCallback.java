/*
 * Runs once the PIN of an adult playlist category was entered: it loads that category's channels
 * in FilterPlaylistActivity.
 */
package app.handlers;

import lantevik.welmetro.activity.FilterPlaylistActivity;

public final class PlaylistPinCallback implements Runnable {

    public final FilterPlaylistActivity activity;
    public final int kind;

    public PlaylistPinCallback(FilterPlaylistActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.loadPlaylist();
        }
    }
}
