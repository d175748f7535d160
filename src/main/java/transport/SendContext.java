/*
 * Google datatransport's TransportContext as its builder makes it.
 */
package transport;

import delivery.SendPriority;

public class SendContext extends TransportTarget {
    public SendContext(String backendName, byte[] extras, SendPriority priority) {
        super(backendName, extras, priority);
    }
}
