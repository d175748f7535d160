/*
 * media3's RtspMediaSource.RtspPlaybackException under its R8 name (R8 placed it in this package):
 * an RTSP session failure. media3-exoplayer-rtsp is not on this build, so it stands on IOException
 * as the real one does.
 */
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

public class k extends IOException {
    public k(String message) {
        super(message);
    }

    public k(Throwable cause) {
        super(cause);
    }

    public k(String message, Throwable cause) {
        super(message, cause);
    }
}
