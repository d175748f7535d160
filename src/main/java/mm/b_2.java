/*
 * Google datatransport's Logging under its R8 name: q is the log tag, h is d, l is e.
 */
package mm;

import com.google.android.datatransport.runtime.logging.Logging;

public final class b_2 extends logging.NavigationHelper {
    public static String q(String name) {
        return tagFor(name);
    }

    public static void h(String name, String message, Object arg) {
        log(name, message, arg);
    }

    public static void l(String name, String message, Throwable error) {
        Logging.e(name, message, error);
    }
}
