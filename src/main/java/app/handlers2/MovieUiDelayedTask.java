/*
 * Fills MovieUiActivity's live bar (kind 2) or series bar (any other kind) to 100 after a
 * successful load. MovieUi is built on the Sports screen, so Sports' ticker steps the bar: live
 * as its kind 1, series as its kind 4.
 */
package app.handlers2;

import lantevik.welmetro.activity.ui.MovieUiActivity;

public final class MovieUiDelayedTask implements Runnable {

    public final MovieUiActivity activity;
    public final int kind;

    public MovieUiDelayedTask(MovieUiActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        new SportsProgressTask(activity, kind == 2 ? 1 : 4).run();
    }
}
