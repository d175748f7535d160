/*
 * okio's Okio under its short name: g is source(InputStream).
 */
package am;

import java.io.InputStream;

import okio.Okio;

public final class b_2 {
    private b_2() {
    }

    public static e_2 g(InputStream input) {
        return new e_2(Okio.source(input));
    }
}
