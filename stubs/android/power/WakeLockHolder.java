/*
 * Stand-in for media3's WakeLockManager.WakeLockManagerInternal (private in media3): it holds the
 * wake lock that TaskRunnable 21 releases.
 */
package power;

import android.os.PowerManager;

public class WakeLockHolder {
    public PowerManager.WakeLock wakeLock;
}
