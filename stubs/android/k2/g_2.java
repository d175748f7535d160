/*
 * Stand-in for media3's DefaultDrmSessionManager as its session preacquisition (dispatch task 4)
 * reads it; these fields are private in media3. It wraps a DrmSessionManager: G counts prepare
 * calls, K is the playback looper, E holds the preacquired references and b acquires a session
 * for a format on that looper.
 */
package k2;

import android.os.Looper;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;

import java.util.HashSet;
import java.util.Set;

public class g_2 {
    private final DrmSessionManager manager;
    public int G;
    public Looper K;
    public final Set<f_2> E = new HashSet<>();

    public g_2(DrmSessionManager manager) {
        this.manager = manager;
    }

    public DrmSession b(Looper playbackLooper, DrmSessionEventListener.EventDispatcher eventDispatcher,
            Format format, boolean shouldReleasePreacquiredSessionsBeforeRetrying) {
        manager.setPlayer(playbackLooper, PlayerId.UNSET);
        return manager.acquireSession(eventDispatcher, format);
    }
}
