/*
 * Brings a playback view up to date; DispatchRunnable kind 9 posts update(helper).
 */
package playback;

public interface PlaybackHelper {

    void update();

    static void update(PlaybackHelper helper) {
        helper.update();
    }
}
