/*
 * R8-merged stand-in for two media3 internals under one name. As DefaultAudioSink's routing
 * listener (package-private in media3) it has the sink b, the handler c that routing changes are
 * posted to and the sink's own routing listener d. As media3-session's ConnectedControllersManager
 * (package-private in media3) it keeps the connected controllers by key: i finds one, u drops one
 * and e removes one after it disconnected.
 */
package ba;

import android.os.Handler;

import androidx.media3.session.MediaSession;

import java.util.HashMap;
import java.util.Map;

public class s_2 {
    public Object b;
    public Handler c;
    public Object d;
    private final Map<Object, MediaSession.ControllerInfo> controllers = new HashMap<>();

    public s_2(Object sink, Handler handler, Object routingListener) {
        this.b = sink;
        this.c = handler;
        this.d = routingListener;
    }

    public void add(Object key, MediaSession.ControllerInfo controller) {
        controllers.put(key, controller);
    }

    public MediaSession.ControllerInfo i(Object key) {
        return controllers.get(key);
    }

    public void u(MediaSession.ControllerInfo controller) {
        controllers.values().remove(controller);
    }

    public void e(MediaSession.ControllerInfo controller) {
        controllers.values().remove(controller);
    }
}
