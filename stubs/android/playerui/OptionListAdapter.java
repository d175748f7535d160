/*
 * Stand-in for media3-ui PlayerControlView's private playback-speed sub-menu adapter.
 */
package playerui;

public class OptionListAdapter {
    public final MediaPlayerState owner;

    public OptionListAdapter(MediaPlayerState owner) {
        this.owner = owner;
    }
}
