/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService; b is handleIntent. No push
 * messages arrive in this build, so an intent is passed over.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void b(Intent intent) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
