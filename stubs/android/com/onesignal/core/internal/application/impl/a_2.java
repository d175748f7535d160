/*
 * Stand-in for OneSignal's ApplicationService under its R8 name; b is its step that runs a task once
 * the activity's window is ready, which here is at once.
 */
package com.onesignal.core.internal.application.impl;

public class a_2 {
    public static void b(a_2 service, Runnable task, a_2 listener) {
        task.run();
    }
}
