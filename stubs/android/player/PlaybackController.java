/*
 * Stand-in for a library's player-side event handler that R8 merged into TaskRunnable's kind 6
 * (which library is not known): it handles one posted event.
 */
package player;

import events.MediaEvent;

public interface PlaybackController {
    void handleEvent(MediaEvent event);
}
