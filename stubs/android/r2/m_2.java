/*
 * Stand-in for media3-rtsp's RtspClient under its R8 name, as its response handling (dispatch
 * task 25) reads it: y sends requests and x keeps them by CSeq until answered; s hears about
 * session failures and t about playback starts; G is the session state (-1 idle, 0 init, 1 ready,
 * 2 playing), z the session URI, B the credentials, F the server's authentication request, I
 * whether authentication was tried, C the session id, D its timeout in ms, E the keep-alive
 * monitor, K the pending seek position, u the user agent and A the channel that writes messages.
 * a reports a playback error to the session listener and c sets up the next track.
 */
package r2;

import android.net.Uri;
import android.util.SparseArray;

import java.util.List;

public class m_2 {
    public final al.w_2 y;
    public final SparseArray<z_2> x = new SparseArray<>();
    public final SessionListener s;
    public final PlaybackListener t;
    public final Channel A;
    public final String u;
    public int G = -1;
    public Uri z;
    public j2.u_2 B;
    public j2.u_2.Authentication F;
    public boolean I;
    public String C;
    public long D = 60_000;
    public l_2 E;
    public long K = -9223372036854775807L;

    public m_2(Uri uri, String userAgent, SessionListener sessionListener, PlaybackListener playbackListener, Channel channel) {
        this.z = uri;
        this.u = userAgent;
        this.s = sessionListener;
        this.t = playbackListener;
        this.A = channel;
        this.y = new al.w_2(this);
    }

    public static void a(m_2 client, androidx.datastore.preferences.protobuf.k error) {
        client.t.onPlaybackError(error);
    }

    public void c() {
        y.q(y.g(6, C, com.google.common.collect.ImmutableMap.of("Range", "npt=0-"), z));
    }

    /** Hears about session failures. */
    public interface SessionListener {
        void z(String message, Throwable cause);
    }

    /** Hears about playback starts and errors. */
    public interface PlaybackListener {
        void y(long startPositionUs, List<b0_2> trackTimings);

        void onPlaybackError(androidx.datastore.preferences.protobuf.k error);
    }

    /** Writes one message (its lines) to the server. */
    public interface Channel {
        void c(List<String> lines);
    }
}
