/*
 * androidx.core's ContextCompat under its shrunk name; a is checkSelfPermission.
 */
package i0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class d_2 extends ContextCompat {

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
