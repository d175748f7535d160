/*
 * The play/pause button of the VOD player's picture-in-picture window: its broadcast (ACTION,
 * sent only inside the app) toggles playback, and the window's button is redrawn to match.
 */
package tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import lantevik.welmetro.activity.ExoPlayerActivity;

public final class PlaybackReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.homeplayer.pro.PLAYBACK_CONTROL";

    public final ExoPlayerActivity activity;

    public PlaybackReceiver(ExoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION.equals(intent.getAction()) && activity.player != null) {
            activity.player.W(!activity.player.l());
            activity.updatePipActions();
        }
    }
}
