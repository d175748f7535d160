/*
 * Stand-in for the button steps of OneSignal's Google Play services upgrade prompt: c (skip) and d
 * (update) close the dialog; with no push service here nothing is opened.
 */
package com.onesignal.notifications.internal.registration.impl;

import android.app.Activity;
import android.content.DialogInterface;

public final class a_2$b {
    private a_2$b() {
    }

    public static void c(a_2 prompt, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void d(a_2 prompt, Activity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
