/*
 * Stand-in for FCM's FcmBroadcastProcessor: send hands an FCM intent to the app's own receivers.
 */
package common;

import android.content.Context;
import android.content.Intent;

public class BroadcastHelper {
    private final Context context;

    public BroadcastHelper(Context context) {
        this.context = context;
    }

    public void send(Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
