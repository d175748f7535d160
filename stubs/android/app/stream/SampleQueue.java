/*
 * Stand-in for media3-rtsp's RtspMediaPeriod (media3-exoplayer-rtsp is not served at the media3
 * version used here) as its sample streams (TypedBuffer) read it: released tells whether the
 * period was released, holders are its track loaders and error the playback error it hit. The
 * period's listener (CallbackHandler) also reads the selected tracks (loadInfos), the source's
 * listener (clientHolder.client), the client's state (controller), the handler, the RTP-over-TCP
 * retry (restarted, restart), the preparation error (loadError) and the seek positions (C.TIME_UNSET
 * when unset). The stand-in source never creates a period, so none of this runs.
 */
package app.stream;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.C;

import java.io.IOException;
import java.util.ArrayList;

public class SampleQueue {
    public boolean released;
    public final ArrayList<SampleHolder> holders = new ArrayList<>();
    public androidx.datastore.preferences.protobuf.k error;

    /** The source's listener, told when seeking turns out to be unsupported. */
    public static class ClientHolder {
        public StreamClient client = new StreamClient();
    }

    /** The RTSP client; state 1 is ready (playback ended or paused). */
    public static class Controller {
        public int state;
    }

    public final ArrayList<LoadInfo> loadInfos = new ArrayList<>();
    public final ClientHolder clientHolder = new ClientHolder();
    public final Controller controller = new Controller();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean prepared;
    public boolean restarted;
    public boolean discardPending;
    public IOException loadError;
    public int bindRetryCount;
    public long pendingSeekPosition = C.TIME_UNSET;
    public long requestedSeekPosition = C.TIME_UNSET;
    public long deferredSeekPosition = C.TIME_UNSET;

    /** The smallest largest-queued timestamp of the tracks still loading; end of source if none. */
    public long getBufferedPosition() {
        long position = Long.MAX_VALUE;
        for (SampleHolder holder : holders) {
            if (!holder.trackIndex) {
                position = Math.min(position, holder.renderer.getLargestQueuedTimestampUs());
            }
        }
        return position == Long.MAX_VALUE ? C.TIME_END_OF_SOURCE : position;
    }

    /** Retries over RTP/TCP; the stand-in only records that the one retry was used. */
    public static void restart(SampleQueue queue) {
        queue.restarted = true;
    }

    public boolean isSeekPending() {
        return pendingSeekPosition != C.TIME_UNSET;
    }

    public void seekTo(long positionUs) {
        requestedSeekPosition = positionUs;
        pendingSeekPosition = positionUs;
    }
}
