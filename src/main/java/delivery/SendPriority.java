/*
 * Google datatransport's Priority as the transport context builder takes it.
 */
package delivery;

import com.google.android.datatransport.Priority;

import encoding.EventPriority;

public class SendPriority extends EventPriority {
    public SendPriority(Priority priority) {
        super(priority);
    }
}
