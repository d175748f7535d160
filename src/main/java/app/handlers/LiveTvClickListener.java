/*
 * Dispatches clicks on LiveTvActivity's buttons by action code: filter dialog, search, category
 * filtering, reselecting the current channel, catch-up EPG, favourite toggle, closing, reloading
 * the category and opening settings. Most cases only build an Intent from activity state. The
 * filter dialog gets a LiveTvCallbacks in mode 1, and the category filter screen is started
 * through activityResultLauncher rather than startActivity.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import app.model.CategoryItem;
import app.nav.DialogHelper;
import lantevik.welmetro.activity.CatchUpEpgActivity;
import lantevik.welmetro.activity.FilterCategoriesActivity;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.SearchActivity;
import lantevik.welmetro.activity.SettingActivity;

public final class LiveTvClickListener implements View.OnClickListener {
    private final LiveTvActivity activity;
    private final int action;

    public LiveTvClickListener(LiveTvActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                DialogHelper.showFilterDialog(activity, 1, new LiveTvCallbacks(activity, 1));
            }
            case 1 -> {
                Intent it = new Intent(activity, SearchActivity.class);
                // pageType must not be null here. A playlist page sends search to LivePlaylist
                // instead of Live.
                if (activity.pageType.equals("playlist")) {
                    it.putExtra("page", "LivePlaylist");
                } else {
                    it.putExtra("page", "Live");
                }
                activity.startActivity(it);
            }
            case 2 -> {
                Intent intent = new Intent(activity, FilterCategoriesActivity.class);
                intent.putExtra("cat_type", "live");
                activity.activityResultLauncher.launch(intent);
            }
            case 3 -> {
                if (activity.currentChannel != null) {
                    // The current channel is matched by streamId. If no entry matches, index stays
                    // -1 and is passed to select unchanged.
                    int index = -1;
                    for (int i = 0; i < activity.channels.size(); i++) {
                        String channelId = ((CategoryItem) activity.channels.get(i)).id;
                        if (channelId != null && channelId.equals(activity.currentChannel.id)) {
                            index = i;
                            break;
                        }
                    }
                    activity.channelHelper.select(index);
                }
            }
            case 4 -> {
                // Nothing opens without a current channel, because the id, name and icon extras
                // all come from currentChannel.
                if (activity.currentChannel != null) {
                    Intent it = new Intent(activity, CatchUpEpgActivity.class);
                    it.putExtra("stream_id", activity.currentChannel.id);
                    it.putExtra("stream_name", activity.currentChannel.name);
                    it.putExtra("stream_icon", activity.currentChannel.imageUrl);
                    activity.startActivity(it);
                }
            }
            // Actions 5 and 6 behave identically.
            case 5 -> {
                activity.toggleFavourite();
            }
            case 6 -> {
                activity.toggleFavourite();
            }
            case 7 -> {
                activity.finish();
            }
            case 8 -> {
                // Passing the current index makes selectCategory run again for the same category.
                activity.selectCategory(activity.selectedCategory);
            }
            default -> {
                activity.startActivity(new Intent(activity, SettingActivity.class));
            }
        }
    }
}
