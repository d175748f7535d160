/*
 * Holds a screen (target) and a value (payload) for later. As a MultiTypeAdapter owner it gives
 * row clicks the screen and its list (the login options, kind 9; the cast of a movie, kind 23).
 * Kind 6 is the parental PIN gate's callback for an adult channel: once the PIN is accepted it
 * starts the player intent held in payload.
 */
package launch;

import android.app.Activity;
import android.content.Intent;

import app.nav.ChannelSelectionCallback;

public final class LaunchCallback implements ChannelSelectionCallback {
    public final int kind;
    public final Object target;
    public final Object payload;

    public LaunchCallback(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onEmpty() {
        ((Activity) target).startActivity((Intent) payload);
    }
}
