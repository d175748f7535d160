/*
 * Google datatransport's Logging: tagFor gives the runtime's log tag, log is d.
 */
package logging;

import android.os.Build;

import com.google.android.datatransport.runtime.logging.Logging;

public class NavigationHelper {
    public static String tagFor(String name) {
        String tag = "TRuntime." + name;
        return Build.VERSION.SDK_INT < 26 && tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public static void log(String name, String message, Object arg) {
        Logging.d(name, message, arg);
    }
}
