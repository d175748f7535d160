/*
 * Runs one of four LiveTvActivity actions, picked by the type given at construction. It reads and
 * writes the activity's public fields directly.
 */
package app.handlers;

import lantevik.welmetro.activity.LiveTvActivity;

/**
 * Runs work for {@link LiveTvActivity}, selected by the type:
 * <ul>
 *   <li>{@code 0}: loads the channels</li>
 *   <li>{@code 1}: starts a content load task for the current page type</li>
 *   <li>{@code 2}: selects the pending category if it differs from the selected one</li>
 *   <li>otherwise: clears the loading flag and loads the current channel</li>
 * </ul>
 */
public final class LiveTvTask implements Runnable {
    public final int type;
    public final LiveTvActivity activity;

    public LiveTvTask(LiveTvActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0 -> {
                int i = lantevik.welmetro.activity.LiveTvActivity.DEFAULT_CODE;
                this.activity.loadChannels();
            }
            // The page type decides the load mode: "playlist" gives 4 and anything else gives 1.
            // pageType must not be null, since equals is called on it.
            case 1 -> new ContentLoadTask(this.activity,
                    this.activity.pageType.equals("playlist") ? 4 : 1,
                    new LoadCallback(this.activity, 1)).execute();
            case 2 -> {
                int i = lantevik.welmetro.activity.LiveTvActivity.DEFAULT_CODE;
                // Skips the call when the activity is closing or when the pending index already
                // matches the selection, so the same category is not selected twice.
                if (!this.activity.isFinishing() &&
                        this.activity.pendingIndex != this.activity.selectedCategory) {
                    this.activity.selectCategory(this.activity.pendingIndex);
                }
            }
            default -> {
                // The flag is cleared before the channel load starts.
                this.activity.loading = Boolean.FALSE;
                this.activity.loadCurrentChannel();
            }
        }
    }
}
