/*
 * Stand-in for media3-rtsp's RtpDataLoadable (the RTSP module is not served; see SampleQueue): the
 * loadable of one RTP track, its track URI, its payload reader's timing and the pending seek.
 */
package app.stream;

import android.net.Uri;

import java.io.IOException;

import app.loader.Loadable;

public class MediaLoadable implements Loadable {

    /** The track this loadable reads. */
    public static class Track {
        public final Uri uri;

        public Track(Uri uri) {
            this.uri = uri;
        }
    }

    /** The RTP payload reader's first-packet timing, set until it has started. */
    public static class Reader {
        public boolean started;
        public long timestamp;
        public int sequenceNumber;
    }

    public final Track track;
    public final Reader reader = new Reader();
    public long pendingPosition;
    public long pendingTimestamp;
    public boolean canceled;

    public MediaLoadable(Uri uri) {
        this.track = new Track(uri);
    }

    @Override
    public void cancelLoad() {
        canceled = true;
    }

    @Override
    public void load() throws IOException {
        throw new IOException("RTSP streams are not supported in this build");
    }
}
