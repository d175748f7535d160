/*
 * Listens to one of the first three players of the multi-screen (slot 0, 1 or 2): after a playback
 * error it asks the screen to retry that player three seconds later (DispatchRunnable 27, 28 or
 * any higher kind for the third), unless the screen is closing by then.
 */
package app.handlers;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import app.welmetro.dispatch.DispatchRunnable;
import lantevik.welmetro.activity.MultipleScreenActivity;

public final class ScreenHolder implements Player.Listener {

    public final MultipleScreenActivity screen;
    public final int slot;

    public ScreenHolder(MultipleScreenActivity screen, int slot) {
        this.screen = screen;
        this.slot = slot;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        if (!screen.isFinishing()) {
            screen.handler.postDelayed(new DispatchRunnable(this, 27 + slot), ActivityHolder.RETRY_DELAY_MS);
        }
    }
}
