/*
 * Fills BlackPantherActivity's movie bar to 100 after a successful movie load (kind 4).
 * BlackPanther is built on the Sports screen, so Sports' movie ticker steps the bar.
 */
package app.handlers2;

import lantevik.welmetro.activity.ui.BlackPantherActivity;

public final class BlackPantherDelayedTask implements Runnable {

    public final BlackPantherActivity activity;
    public final int kind;

    public BlackPantherDelayedTask(BlackPantherActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        new SportsProgressTask(activity, 0).run();
    }
}
