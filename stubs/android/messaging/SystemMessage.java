/*
 * Stand-in for media3's SystemHandlerWrapper.SystemMessage (private in media3): it holds an
 * Android message and sends it to its target.
 */
package messaging;

import android.os.Message;

public class SystemMessage {
    public Message message;

    public void sendToTarget() {
        message.sendToTarget();
        message = null;
    }
}
