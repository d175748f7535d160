/*
 * Passes player view callbacks on to an ExoPlayerLiveActivity: visibility changes update its two
 * controller flags and may move focus on TV boxes, and result callbacks go to
 * handleActivityResult.
 */
package app.handlers;

import android.view.View;

import lantevik.welmetro.activity.ExoPlayerLiveActivity;

public final class LivePlayerListener implements g.b_2, p4.d0_2 {

    public final ExoPlayerLiveActivity activity;

    public LivePlayerListener(ExoPlayerLiveActivity activity) {
        this.activity = activity;
    }

    // Controller visibility changed.
    @Override
    public void a(int visibility) {
        ExoPlayerLiveActivity activity = this.activity;
        activity.controllerVisible = visibility == View.VISIBLE;
        p4.v_2 ps = activity.playerView.D;
        activity.controllerShowing = ps != null && ps.j();
        // Focus moves to defaultFocusView only on a TV box, when suppressFocus is off and the view
        // just became VISIBLE.
        if (activity.suppressFocus || !activity.isTv || visibility != View.VISIBLE) {
            return;
        }
        activity.defaultFocusView.requestFocus();
    }

    // Result callback.
    @Override
    public void b(Object result) {
        activity.handleActivityResult();
    }
}
