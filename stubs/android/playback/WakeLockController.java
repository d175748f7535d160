/*
 * Stand-in for media3's WakeLockManager as TaskRunnable 20 reads it: wakeLockHolder is its
 * internal part, private in media3.
 */
package playback;

import power.WakeLockHolder;

public class WakeLockController {
    public final WakeLockHolder wakeLockHolder;

    public WakeLockController(WakeLockHolder wakeLockHolder) {
        this.wakeLockHolder = wakeLockHolder;
    }
}
