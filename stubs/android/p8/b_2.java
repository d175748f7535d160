/*
 * Stand-in for Firebase A/B Testing's AbtExperimentInfo under its R8 name.
 */
package p8;

import java.util.Date;

/**
 * The six values are public fields here with no getters, unlike Firebase's AbtExperimentInfo,
 * which keeps them private.
 */
public class b_2 {
    public final String experimentId;
    public final String variantId;
    public final String triggerEventName;
    public final Date experimentStartTime;
    public final long triggerTimeoutInMillis;
    public final long timeToLiveInMillis;

    public b_2(String experimentId, String variantId, String triggerEventName, Date experimentStartTime, long triggerTimeoutInMillis, long timeToLiveInMillis) {
        this.experimentId = experimentId;
        this.variantId = variantId;
        this.triggerEventName = triggerEventName;
        this.experimentStartTime = experimentStartTime;
        this.triggerTimeoutInMillis = triggerTimeoutInMillis;
        this.timeToLiveInMillis = timeToLiveInMillis;
    }
}
