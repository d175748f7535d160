/*
 * Stand-in for an in-app message of OneSignal's in-app messaging under its R8 name.
 */
package com.onesignal.taldeZo.internal;

public class a_2 {
}
