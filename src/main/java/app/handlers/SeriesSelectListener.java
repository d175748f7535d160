/*
 * A deferred step chosen by kind: kind 2 moves focus to the target view (the speed-test screen's
 * start button once a test is done), and any other kind starts the speed test on the target
 * NetworkSpeedActivity through ActionRunnable kind 1; that screen posts it 500 ms after a tap.
 */
package app.handlers;

import android.view.View;

public final class SeriesSelectListener implements Runnable {

    public final Object target;
    public final int kind;

    public SeriesSelectListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2 -> ((View) target).requestFocus();
            default -> new ActionRunnable(target, 1).run();
        }
    }
}
