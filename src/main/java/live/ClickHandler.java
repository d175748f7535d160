/*
 * The live player's buttons, one kind per button: 0 a tap on the lock overlay shows the unlock
 * button again, 1 locks and 2 unlocks the screen, 3 opens the channel list, 4 (reset) loads the
 * channel again, 5 enters picture-in-picture, 6 (close) and 15 (back) leave the player, 7 plays or
 * pauses, 8 adds the channel to or removes it from the favourites, 9 and 10 zap to the previous and
 * next channel, 11 opens the multi-screen view, 12 shows or hides the programme strip, 13 steps the
 * picture through fit, fill and zoom, 14 shows the media information, 16 turns subtitles on or
 * off, 17 and 18 open the video and audio track choice, 19 switches the stream format between HLS
 * (.m3u8) and TS and loads the channel in it, 20 closes the channel list, 21 and 22 close the
 * media information.
 */
package live;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.media3.common.C;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.nemosofts.material.Toasty;

import com.homeplayer.pro.R;

import app.model.CategoryItem;
import config.ApiConfig;
import lantevik.welmetro.activity.ExoPlayerLiveActivity;
import lantevik.welmetro.activity.MultipleScreenActivity;

public final class ClickHandler implements View.OnClickListener {
    public final ExoPlayerLiveActivity activity;
    public final int kind;

    public ClickHandler(ExoPlayerLiveActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ExoPlayerLiveActivity a = activity;
        switch (kind) {
            case 0 -> a.showLockOverlay();
            case 1 -> a.setLocked(true);
            case 2 -> a.setLocked(false);
            case 3 -> a.showChannelList(true);
            case 4 -> a.loadChannel();
            case 5 -> a.enterPip();
            case 7 -> {
                if (a.player != null) a.togglePlayPause();
            }
            case 8 -> toggleFavourite();
            case 9 -> a.previousChannel();
            case 10 -> a.nextChannel();
            case 11 -> a.resultLauncher.launch(new Intent(a, MultipleScreenActivity.class));
            case 12 -> a.epgLayout.setVisibility(a.epgLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            case 13 -> {
                // 1 fit, 2 fill, 3 zoom, then fit again.
                a.aspectRatioMode = a.aspectRatioMode % 3 + 1;
                a.playerView.setResizeMode(a.aspectRatioMode == 1 ? AspectRatioFrameLayout.RESIZE_MODE_FIT
                        : a.aspectRatioMode == 2 ? AspectRatioFrameLayout.RESIZE_MODE_FILL
                        : AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            }
            case 14 -> a.showMediaInfo(true);
            case 16 -> {
                if (a.player == null) return;
                TrackSelectionParameters parameters = a.player.getTrackSelectionParameters();
                boolean textOff = parameters.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT);
                a.player.setTrackSelectionParameters(parameters.buildUpon()
                        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !textOff).build());
            }
            case 17 -> a.showTrackSelector(false);
            case 18 -> a.showTrackSelector(true);
            case 19 -> {
                SharedPreferences prefs = (SharedPreferences) a.sessionHolder.second;
                int format = prefs.getInt("live_format", 0) == 1 ? 0 : 1;
                prefs.edit().putInt("live_format", format).apply();
                Toasty.makeText(a, a.getString(R.string.stream_format) + ": " + (format == 1 ? "TS" : "HLS"), 1);
                a.loadChannel();
            }
            case 20 -> a.showChannelList(false);
            case 21, 22 -> a.showMediaInfo(false);
            default -> a.closeWithReturn();
        }
    }

    /** Favourites are kept by channel id in fav_live. */
    private void toggleFavourite() {
        ExoPlayerLiveActivity a = activity;
        if (ApiConfig.position < 0 || ApiConfig.position >= ApiConfig.liveItems.size()) return;
        CategoryItem item = ApiConfig.liveItems.get(ApiConfig.position);
        if (a.databaseHelper.isFavourite("fav_live", item.id)) {
            a.databaseHelper.removeFavourite(item.id);
            a.favoriteButton.setImageResource(R.drawable.ic_favorite_border);
            Toasty.makeText(a, a.getString(R.string.fav_remove_success), 1);
        } else {
            a.databaseHelper.addToFav("fav_live", item, 0);
            a.favoriteButton.setImageResource(R.drawable.ic_favorite);
            Toasty.makeText(a, a.getString(R.string.fav_success), 1);
        }
    }
}
