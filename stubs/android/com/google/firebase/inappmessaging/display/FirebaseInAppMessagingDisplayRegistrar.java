/*
 * Stand-in for Firebase In-App Messaging's display registrar (not served). a is its display factory
 * step; no in-app messaging display exists in this build, so it gives none.
 */
package com.google.firebase.inappmessaging.display;

import app.component.ComponentContext;

public class FirebaseInAppMessagingDisplayRegistrar {
    public static Object a(FirebaseInAppMessagingDisplayRegistrar registrar, ComponentContext container) {
        return null;
    }
}
