/*
 * Runs a playlist-screen action. Mode 0 resets paging and loads the category at index, asking for
 * the PIN first when its name counts as adult content. Any other mode opens the playlist at index.
 */
package app.handlers;

import app.nav.DialogHelper;

import app.model.Category;

import app.config.AppHelper;

import lantevik.welmetro.activity.FilterPlaylistActivity;

public final class FilterPlaylistRunnable implements Runnable {

    public final int mode;
    public final FilterPlaylistActivity activity;
    public final int index;

    public FilterPlaylistRunnable(FilterPlaylistActivity activity, int index, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                if (!activity.items.isEmpty()) {
                    activity.items.clear();
                }
                // Paging restarts at page 1 with the end, scrolling and loading flags cleared, so
                // the next load starts from the beginning.
                activity.isOver = activity.isScroll = activity.isLoading = false;
                activity.page = 1;
                if (AppHelper.isAdultContent(((Category) activity.categories.get(index)).name)) {
                    DialogHelper.showChildCountDialog(activity, index, new PlaylistPinCallback(activity, 0));
                } else {
                    activity.loadPlaylist();
                }
            }
            default -> activity.openPlaylist(index);
        }
    }
}
