/*
 * Stand-in for media3-rtsp's RtspHeaders under its R8 name: a holds the header values by
 * canonical name, b gives the first value of a header and the static a canonicalizes a name.
 */
package r2;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;

public class n_2 {
    public final ImmutableListMultimap<String, String> a;

    public n_2(i9.d_2 builder) {
        this.a = builder.headers.build();
    }

    public String b(String headerName) {
        ImmutableList<String> values = a.get(a(headerName));
        return values.isEmpty() ? null : values.get(0);
    }

    public static String a(String headerName) {
        return headerName.trim().toLowerCase(java.util.Locale.ROOT);
    }
}
