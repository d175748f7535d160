/*
 * Stand-in for OneSignal's IOneSignal (com.onesignal:core) under its short name. No push service runs
 * here: initWithContext keeps the context and app id and contacts no server.
 */
package ua;

import android.content.Context;

public class b_2 {
    public Context context;
    public String appId;

    public boolean initWithContext(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        return true;
    }
}
