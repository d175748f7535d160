/*
 * Stand-in for media3's SystemHandlerWrapper (package-private in media3) as TaskRunnable 16 uses
 * it: messaging.HandlerWrapper, whose post hands the wrapped Handler a task.
 */
package playback;

import android.os.Handler;

public class HandlerWrapper extends messaging.HandlerWrapper {
    public HandlerWrapper(Handler handler) {
        super(handler);
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
