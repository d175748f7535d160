/*
 * Stand-in for the static release state of media3's DefaultAudioSink (private in media3): audio
 * tracks are released on releaseExecutor, pendingReleaseCount counts releases still running and
 * LOCK guards both.
 */
package audio;

import java.util.concurrent.ExecutorService;

public final class AudioTrackReleaser {
    public static final Object LOCK = new Object();
    public static ExecutorService releaseExecutor;
    public static int pendingReleaseCount;

    private AudioTrackReleaser() {
    }
}
