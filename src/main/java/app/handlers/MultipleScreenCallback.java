/*
 * Receives the layout picked in the screen-layout dialog that MultipleScreenActivity opens when
 * the "ask for the screen layout" setting is on. The picked layout (1 to 5) is stored on the
 * screen; leaving the dialog with back keeps the stored setting. Either way the layout is applied
 * through ActionRunnable 0 once the dialog has gone.
 */
package app.handlers;

import app.nav.ScreenCallback;
import lantevik.welmetro.activity.MultipleScreenActivity;

public final class MultipleScreenCallback implements ScreenCallback {

    public final MultipleScreenActivity activity;

    public MultipleScreenCallback(MultipleScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScreenSelected(int index) {
        activity.screenLayout = index + 1;
        activity.handler.post(new ActionRunnable(this, 0));
    }

    @Override
    public void onDismissed() {
        activity.handler.post(new ActionRunnable(this, 0));
    }
}
