/*
 * media3's Util under its short name: K is inferContentType, R msToUs, a_4 the device summary
 * string and I the default user agent, Util.getUserAgent with the app's label as its name.
 */
package z1;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.util.Util;

public final class f0_2 {
    public static final String a_4 = Util.DEVICE_DEBUG_INFO;

    private f0_2() {
    }

    public static int K(Uri uri) {
        return Util.inferContentType(uri);
    }

    public static long R(long timeMs) {
        return Util.msToUs(timeMs);
    }

    public static String I(Context context) {
        return Util.getUserAgent(context,
                context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
    }
}
