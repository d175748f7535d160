/*
 * Stand-in for Firebase In-App Messaging's ExperimentPayload proto under its R8 name: o experiment id,
 * t variant id, r trigger event, p start time in ms, s trigger timeout, q time to live.
 */
package g9;

public class o_2 {
    private final String experimentId;
    private final String variantId;
    private final String triggerEvent;
    private final long startTimeMillis;
    private final long triggerTimeoutMillis;
    private final long timeToLiveMillis;

    public o_2(String experimentId, String variantId, String triggerEvent, long startTimeMillis, long triggerTimeoutMillis, long timeToLiveMillis) {
        this.experimentId = experimentId;
        this.variantId = variantId;
        this.triggerEvent = triggerEvent;
        this.startTimeMillis = startTimeMillis;
        this.triggerTimeoutMillis = triggerTimeoutMillis;
        this.timeToLiveMillis = timeToLiveMillis;
    }

    public String o() {
        return experimentId;
    }

    public String t() {
        return variantId;
    }

    public String r() {
        return triggerEvent;
    }

    public long p() {
        return startTimeMillis;
    }

    public long s() {
        return triggerTimeoutMillis;
    }

    public long q() {
        return timeToLiveMillis;
    }

    @Override
    public String toString() {
        return "experimentId: " + experimentId + " variantId: " + variantId;
    }
}
