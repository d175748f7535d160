/*
 * Google datatransport's TransportScheduleCallback.
 */
package schedulecallbacks;

import com.google.android.datatransport.TransportScheduleCallback;

/**
 * Adds no members; implementers supply only the inherited callback method.
 */
public interface ScheduleCallback extends TransportScheduleCallback {
}
