/*
 * Stand-in for OneSignal's in-app message prompt under its R8 name; a is its dialog button step,
 * which closes the dialog: no in-app messages are shown here.
 */
package com.onesignal.taldeZo.internal;

import android.content.DialogInterface;

import java.util.List;

public class j_2 {
    public static void a(j_2 prompt, a_2 message, List<?> actions, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
