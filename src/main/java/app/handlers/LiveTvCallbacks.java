/*
 * Gathers LiveTvActivity's callbacks from channel lists, category lists, a filter dialog and an
 * activity result into one class, with mode deciding what a position click means. Category focus
 * is debounced through mainHandler and clearRunnable, and category state lives on the activity as
 * selectedCategory and selectedCategoryId. Choosing a channel copies the list into
 * ApiConfig.liveItems before starting ExoPlayerLiveActivity. When returnPlayer is set and the same
 * stream is playing, the running ExoPlayer is handed over through static fields on
 * ExoPlayerLiveActivity instead of being released.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import app.config.AppHelper;
import app.events.ItemEventCallback;
import app.model.Category;
import app.model.CategoryItem;
import app.nav.ChannelListCallback;
import app.nav.ChannelPlaybackCallback;
import app.nav.ChannelSelectionCallback;
import config.ApiConfig;
import app.ui.IndexCallback;
import app.ui.OnPositionClickListener;
import app.ui.PositionCallback;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.ExoPlayerLiveActivity;
import lantevik.welmetro.activity.LiveTvActivity;

import java.util.Collections;

public final class LiveTvCallbacks implements ChannelSelectionCallback, ChannelListCallback, OnPositionClickListener, PositionCallback, IndexCallback, ChannelPlaybackCallback, g.b_2, ItemEventCallback {
    public final LiveTvActivity activity;
    private final int mode;

    public LiveTvCallbacks(LiveTvActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void restoreSelectedCategory() {
        // If the stored category id is no longer present, selection falls back to index 3 when
        // more than three categories exist, otherwise to 0. For example, 5 categories select index
        // 3 and 2 categories select index 0.
        int index = activity.indexOfCategory(activity.selectedCategoryId);
        if (index >= 0) activity.selectedCategory = index;
        else activity.selectCategory(activity.categories.size() > 3 ? 3 : 0);
    }

    @Override
    public void onPositionSelected(int position) {
        // Mode 2 treats the position as a channel; every other mode treats it as a category.
        switch (mode) {
            case 2 -> activity.channelHelper.select(position);
            default -> {
                // Any clearRunnable still pending from onIndexSelected is cancelled, so a direct
                // click takes precedence.
                activity.mainHandler.removeCallbacks(activity.clearRunnable);
                // On TV, clicking the already selected category moves focus into a non-empty
                // channel list instead of reselecting it.
                if (activity.selectedCategory != position) activity.selectCategory(position);
                else if (activity.isTv && !activity.channels.isEmpty()) activity.channelList.requestFocus();
            }
        }
    }

    @Override
    public void onFinished() {
        activity.selectCategory(activity.selectedCategory);
    }

    @Override
    public void onEmpty() {
        activity.loadChannels();
    }

    @Override
    public void b(Object result) {
        // The result must not be null. The activity is recreated only when s equals RESULT_OK and
        // t is not null.
        g.a_2 activityResult = (g.a_2) result;
        if (activityResult.s == Activity.RESULT_OK && activityResult.t != null) {
            activity.recreate();
        }
    }

    @Override
    public void onIndexSelected(int position) {
        activity.mainHandler.removeCallbacks(activity.clearRunnable);
        // Moving over a category only stores pendingIndex and posts clearRunnable after 250 ms,
        // cancelling the earlier post, so fast moves leave only the last index pending. Locked and
        // adult categories are never stored this way.
        if (position >= 0 && position < activity.categories.size() && position != activity.selectedCategory) {
            Category category = (Category) activity.categories.get(position);
            if (!category.locked && !AppHelper.isAdultContent(category.name)) {
                activity.pendingIndex = position;
                activity.mainHandler.postDelayed(activity.clearRunnable, 250);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // A negative position means resuming the current channel when one exists; otherwise the
        // call is ignored.
        boolean resumeCurrent = position < 0 && activity.currentChannel != null;
        if (position < 0 && !resumeCurrent) return;

        CategoryItem selectedChannel = resumeCurrent ? activity.currentChannel : (CategoryItem) activity.channels.get(position);

        // Handover requires the modern layout, an existing player, an e() value other than STATE_IDLE,
        // and a streamId matching the current channel. Picking a different channel takes the
        // releasePlayer branch instead.
        if (activity.modernLayout && activity.player != null && activity.currentChannel != null &&
                selectedChannel != null && ((f2.j0_2) activity.player).e() != Player.STATE_IDLE &&
                activity.currentChannel.id != null && activity.currentChannel.id.equals(selectedChannel.id)) {

            ((f2.j0_2) activity.player).R(activity.playerStateListener);
            // Pass the running player on to the live player screen
            ExoPlayer handedPlayer = activity.player;
            String streamId = activity.currentChannel.id;
            ExoPlayer previousPlayer = ExoPlayerLiveActivity.sharedPlayer;
            // An older shared player different from the handed one goes through j1() before its
            // reference is overwritten; the same player is left alone.
            if (previousPlayer != null && previousPlayer != handedPlayer) {
                ((f2.j0_2) previousPlayer).j1();
            }
            ExoPlayerLiveActivity.sharedPlayer = handedPlayer;
            ExoPlayerLiveActivity.sharedStreamId = streamId;
            // Nulling activity.player means this activity no longer references the handed player.
            activity.player = null;
            activity.findViewById(R.id.pb_live_player).setVisibility(View.GONE);
        } else {
            activity.releasePlayer();
        }

        // In resume mode liveItems holds only the current channel, so the start position is 0.
        ApiConfig.position = resumeCurrent ? 0 : position;
        if (!ApiConfig.liveItems.isEmpty())
            ApiConfig.liveItems.clear();

        ApiConfig.liveItems.addAll(resumeCurrent ? Collections.singletonList(activity.currentChannel) : activity.channels);

        Intent intent = new Intent(activity, ExoPlayerLiveActivity.class);
        intent.putExtra("pageType", activity.pageType);
        intent.putExtra("cat_id", activity.selectedCategoryId);
        intent.putExtra("isPage", activity.scrollPosition);
        intent.putExtra("return_player", activity.modernLayout);

        if (activity.isTv) {
            // This repeats the choice made for selectedChannel so that TV can remember its stream
            // id in pendingChannelId.
            CategoryItem channel = resumeCurrent ? activity.currentChannel : (CategoryItem) activity.channels.get(position);
            activity.pendingChannelId = channel.id;
        }

        activity.startActivity(intent);
    }
}
