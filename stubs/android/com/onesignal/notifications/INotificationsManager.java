/*
 * Stand-in for OneSignal's INotificationsManager (com.onesignal:notifications). No push service runs
 * here: requestPermission asks nothing and answers whether the app may already post notifications.
 */
package com.onesignal.notifications;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import kotlin.coroutines.Continuation;

public class INotificationsManager {
    private final Context context;

    public INotificationsManager(Context context) {
        this.context = context;
    }

    /** The suspend function requestPermission(fallbackToSettings): it answers at once. */
    public Object requestPermission(boolean fallbackToSettings, Continuation<? super Boolean> continuation) {
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
