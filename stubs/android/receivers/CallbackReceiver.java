/*
 * Stand-in for media3's NetworkTypeObserver.Receiver (private in media3), kind 7 of the R8-merged
 * receiver: on a connectivity broadcast it has the owner's executor run TaskRunnable 18, which
 * reads the network type.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.handlers.TaskRunnable;
import playback.NetworkTypeMonitor;

public class CallbackReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public CallbackReceiver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((NetworkTypeMonitor) owner).executor.execute(new TaskRunnable(18, this, context));
    }
}
