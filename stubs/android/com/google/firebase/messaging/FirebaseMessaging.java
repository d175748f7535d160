/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase:firebase-messaging)
 * under its R8 member names: a is the Firebase app, b the context, h the app metadata, c(context)
 * the token store, a() the blocking token fetch. No push service runs in this build, so a() fails
 * as FCM does when Google Play services are missing.
 */
package com.google.firebase.messaging;

import android.content.Context;

import java.io.IOException;

import appcore.AppHandle;
import tokens.TokenStore;

public class FirebaseMessaging {
    public final AppHandle a;
    public final Context b;
    public final Metadata h;

    public FirebaseMessaging(AppHandle app, Context context) {
        this.a = app;
        this.b = context;
        this.h = new Metadata(context);
    }

    public static TokenStore c(Context context) {
        return new TokenStore(context);
    }

    public String a() throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
