/*
 * Stand-in for an FCM step under its R8 name that takes an intent (a); no push messages are handled
 * in this build.
 */
package ba;

import android.content.Intent;

public class h_2 {
    public void a(Intent intent) {
    }
}
