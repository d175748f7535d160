/*
 * Stand-in for media3's SystemHandlerWrapper (package-private in media3) as the rewritten focus
 * listener reads it: handler is the wrapped Handler, and obtainSystemMessage gives a message
 * holder to fill and send.
 */
package messaging;

import android.os.Handler;

public class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public static SystemMessage obtainSystemMessage() {
        return new SystemMessage();
    }
}
