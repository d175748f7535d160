/*
 * Stand-in for OneSignal's PermissionsActivity (com.onesignal:core). a is its permission-result step:
 * with no push service here it only closes the activity.
 */
package com.onesignal.core.activities;

import android.app.Activity;

public class PermissionsActivity extends Activity {
    public static void a(PermissionsActivity activity, String[] permissions, int[] grantResults) {
        activity.finish();
    }
}
