/*
 * Stand-in for media3-rtsp's SessionDescriptionParser under its R8 name: a splits an SDP body
 * into its "type=value" lines.
 */
package r2;

import com.google.common.collect.ImmutableListMultimap;

public final class e0_2 {
    private e0_2() {
    }

    public static ImmutableListMultimap<String, String> a(String sdp) throws w1.l0_2 {
        ImmutableListMultimap.Builder<String, String> lines = ImmutableListMultimap.builder();
        for (String line : sdp.split("\r?\n")) {
            if (line.isEmpty()) {
                continue;
            }
            if (line.length() < 2 || line.charAt(1) != '=') {
                throw w1.l0_2.b("Malformed SDP line: " + line, null);
            }
            lines.put(line.substring(0, 1), line.substring(2));
        }
        return lines.build();
    }
}
