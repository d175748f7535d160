/*
 * Stand-in for media3-rtsp's RtspSessionTiming under its R8 name: c is the default (live, from
 * 0), a parses a Range header such as "npt=10.5-" and the field a is the start time in ms.
 */
package r2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class a0_2 {
    public static final a0_2 c = new a0_2(0);
    private static final Pattern RANGE = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");

    public final long a;

    public a0_2(long startTimeMs) {
        this.a = startTimeMs;
    }

    public static a0_2 a(String range) throws w1.l0_2 {
        Matcher matcher = RANGE.matcher(range);
        if (!matcher.matches()) {
            throw w1.l0_2.b(range, null);
        }
        String start = matcher.group(1);
        return new a0_2("now".equals(start) ? 0 : (long) (Float.parseFloat(start) * 1000));
    }
}
