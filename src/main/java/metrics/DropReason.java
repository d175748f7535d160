/*
 * Google datatransport's LogEventDropped.Reason under the name the event store uses.
 */
package metrics;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason;

/**
 * Wraps datatransport's drop reasons as seven shared constants, so EventDropped can take one of
 * them and read back the wrapped reason when it builds its record.
 */
public final class DropReason {
    public static final DropReason REASON_UNKNOWN = new DropReason(Reason.REASON_UNKNOWN);
    public static final DropReason MESSAGE_TOO_OLD = new DropReason(Reason.MESSAGE_TOO_OLD);
    public static final DropReason CACHE_FULL = new DropReason(Reason.CACHE_FULL);
    public static final DropReason PAYLOAD_TOO_BIG = new DropReason(Reason.PAYLOAD_TOO_BIG);
    public static final DropReason MAX_RETRIES_REACHED = new DropReason(Reason.MAX_RETRIES_REACHED);
    public static final DropReason INVALID_PAYLOD = new DropReason(Reason.INVALID_PAYLOD);
    public static final DropReason SERVER_ERROR = new DropReason(Reason.SERVER_ERROR);

    public final Reason reason;

    /**
     * The constructor is private, so these seven constants are the only instances, and each holds
     * a different reason.
     */
    private DropReason(Reason reason) {
        this.reason = reason;
    }
}
