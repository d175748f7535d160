/*
 * Stand-in for media3-session's player state as the legacy session's switch to local playback
 * (SessionHolder kind 11) reads it; media3 keeps it package-private. audioAttributes carries the
 * player's legacy audio stream type.
 */
package playback;

public class PlayerSessionState {
    public final AudioStream audioAttributes;

    public PlayerSessionState(int streamType) {
        this.audioAttributes = new AudioStream(streamType);
    }

    /** The player's audio attributes as a legacy stream type. */
    public static class AudioStream {
        public final int streamType;

        public AudioStream(int streamType) {
            this.streamType = streamType;
        }
    }
}
