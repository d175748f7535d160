/*
 * Stand-in for OneSignal's Google Play services upgrade prompt under its R8 name.
 */
package com.onesignal.notifications.internal.registration.impl;

public class a_2 {
}
