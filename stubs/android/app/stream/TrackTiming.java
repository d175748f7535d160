/*
 * Stand-in for media3-rtsp's RtspTrackTiming (see SampleQueue): the RTP-Info of one track in a
 * PLAY response.
 */
package app.stream;

import android.net.Uri;

public class TrackTiming {
    public final Uri uri;
    public final long timestamp;
    public final int sequenceNumber;

    public TrackTiming(Uri uri, long timestamp, int sequenceNumber) {
        this.uri = uri;
        this.timestamp = timestamp;
        this.sequenceNumber = sequenceNumber;
    }
}
