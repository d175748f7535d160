/*
 * media3's Util (with Mp4Box's box type names) under a readable name: createHandler is
 * createHandlerForCurrentLooper, clamp constrainValue and toFourCc getBoxTypeString.
 */
package app.common;

import android.os.Handler;

import androidx.media3.common.util.Util;
import androidx.media3.container.Mp4Box;

public final class UserAgentProvider {
    private UserAgentProvider() {
    }

    public static Handler createHandler(Handler.Callback callback) {
        return Util.createHandlerForCurrentLooper(callback);
    }

    public static long clamp(long value, long min, long max) {
        return Util.constrainValue(value, min, max);
    }

    public static String toFourCc(int fourCc) {
        return Mp4Box.getBoxTypeString(fourCc);
    }
}
