/*
 * Stand-in for one of media3-ui PlayerControlView's private track sub-menu adapters: owner is the
 * control view it belongs to.
 */
package playerui;

public class TrackSelectionAdapter {
    public final MediaPlayerState owner;

    public TrackSelectionAdapter(MediaPlayerState owner) {
        this.owner = owner;
    }
}
