/*
 * OkHttp's MultipartBody.Part under its short name: a is its headers (b(name) is get(name)), b its
 * body.
 */
package jl;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.MultipartBody;

public class y_2 {
    public final PartHeaders a;
    public final e0_2 b;

    public y_2(MultipartBody.Part part) {
        this.a = new PartHeaders(part.headers());
        e0_2 body;
        try {
            body = new e0_2(part.body());
        } catch (IOException e) {
            body = null;
        }
        this.b = body;
    }

    /** OkHttp's Headers: b(name) is get(name). */
    public static final class PartHeaders {
        public final Headers headers;

        public PartHeaders(Headers headers) {
            this.headers = headers;
        }

        public String b(String name) {
            return headers == null ? null : headers.get(name);
        }
    }
}
