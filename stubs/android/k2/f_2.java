/*
 * Stand-in for media3's DefaultDrmSessionManager.PreacquiredSessionReference (private in media3):
 * v is its manager, s the event dispatcher, t the session it holds and u whether it was released.
 */
package k2;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public class f_2 {
    public final g_2 v;
    public final DrmSessionEventListener.EventDispatcher s;
    public DrmSession t;
    public boolean u;

    public f_2(g_2 manager, DrmSessionEventListener.EventDispatcher eventDispatcher) {
        this.v = manager;
        this.s = eventDispatcher;
    }
}
