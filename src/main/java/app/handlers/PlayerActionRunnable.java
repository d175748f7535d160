/*
 * Runs one ExoPlayerActivity action chosen by its code, so one class can be posted to a Handler
 * for updating progress (0), showing controls (1), hiding controls (2) or reconnecting (any other
 * value).
 */
package app.handlers;

import lantevik.welmetro.activity.ExoPlayerActivity;

public final class PlayerActionRunnable implements Runnable {
    private final ExoPlayerActivity activity;
    private final int action;

    public PlayerActionRunnable(ExoPlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0 -> {
                activity.updateProgress();
            }
            case 1 -> {
                activity.showControls(false);
            }
            case 2 -> {
                activity.hideControls();
            }
            default -> {
                activity.reconnect();
            }
        }
    }
}
