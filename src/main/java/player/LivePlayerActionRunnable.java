/*
 * The live player's reconnect step, run after its overlay has faded (DispatchRunnable 28): it
 * loads the current channel again. The counterpart of app.handlers.PlayerActionRunnable for the
 * VOD player.
 */
package player;

import lantevik.welmetro.activity.ExoPlayerLiveActivity;

public final class LivePlayerActionRunnable implements Runnable {
    private final ExoPlayerLiveActivity activity;

    public LivePlayerActionRunnable(ExoPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadChannel();
    }
}
