/*
 * Stand-in for media3's SystemHandlerWrapper (package-private in media3) as TaskRunnable 16 uses
 * it: handler is the wrapped Handler, and post hands it a task.
 */
package playback;

import android.os.Handler;

public class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
