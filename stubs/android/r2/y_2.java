/*
 * Stand-in for media3-rtsp's RtspMessageUtil under its R8 name (media3-exoplayer-rtsp is not
 * served at the media3 version used here): b matches a status line, a_4 a request line and h is
 * the line separator; g names a method, a parses one, b lists the methods of a Public header,
 * c parses a Session header, d reads credentials from a URI and e a WWW-Authenticate header.
 */
package r2;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class y_2 {
    public static final Pattern b = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final Pattern a_4 = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final String h = "\r\n";
    private static final String[] METHODS = {"", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS",
            "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};
    private static final Pattern SESSION = Pattern.compile("([\\w$\\-_.+]+)(?:;\\s?timeout=(\\d+))?");
    private static final Pattern AUTH = Pattern.compile("(Basic|Digest) realm=\"([^\"]*)\"(?:,\\s?nonce=\"([^\"]*)\")?(?:,\\s?opaque=\"([^\"]*)\")?");

    private y_2() {
    }

    public static String g(int method) {
        if (method <= 0 || method >= METHODS.length) {
            throw new IllegalStateException();
        }
        return METHODS[method];
    }

    public static int a(String method) {
        for (int i = 1; i < METHODS.length; i++) {
            if (METHODS[i].equals(method)) {
                return i;
            }
        }
        throw new IllegalArgumentException();
    }

    public static List<Integer> b(String publicHeader) {
        List<Integer> methods = new ArrayList<>();
        if (publicHeader == null) {
            return methods;
        }
        for (String method : publicHeader.split(",\\s?")) {
            methods.add(a(method));
        }
        return methods;
    }

    public static af.d_2 c(String sessionHeader) throws w1.l0_2 {
        Matcher matcher = SESSION.matcher(sessionHeader);
        if (!matcher.matches()) {
            throw w1.l0_2.b(sessionHeader, null);
        }
        String timeout = matcher.group(2);
        long timeoutMs = timeout == null ? 60_000 : Integer.parseInt(timeout) * 1000L;
        return new af.d_2(matcher.group(1), timeoutMs);
    }

    public static j2.u_2 d(Uri uri) {
        String userInfo = uri.getUserInfo();
        if (userInfo == null || !userInfo.contains(":")) {
            return null;
        }
        String[] parts = userInfo.split(":", 2);
        return new j2.u_2(parts[0], parts[1]);
    }

    public static j2.u_2.Authentication e(String authenticateHeader) throws w1.l0_2 {
        Matcher matcher = AUTH.matcher(authenticateHeader);
        if (!matcher.find()) {
            throw w1.l0_2.b("Invalid WWW-Authenticate header " + authenticateHeader, null);
        }
        int mechanism = "Digest".equals(matcher.group(1)) ? 2 : 1;
        return new j2.u_2.Authentication(mechanism, matcher.group(2), matcher.group(3), matcher.group(4));
    }
}
