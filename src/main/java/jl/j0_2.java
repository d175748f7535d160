/*
 * OkHttp's ResponseBody under its short name: k() is string(), d() source(), whose F() is
 * inputStream().
 */
package jl;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;
import okio.BufferedSource;

public class j0_2 extends http.ResponseContent {
    public j0_2(ResponseBody body) {
        super(body);
    }

    public String k() throws IOException {
        return body.string();
    }

    public Source d() {
        return new Source(body.source());
    }

    /** okio's BufferedSource: F() is inputStream(). */
    public static final class Source {
        public final BufferedSource source;

        public Source(BufferedSource source) {
            this.source = source;
        }

        public InputStream F() {
            return source.inputStream();
        }
    }
}
