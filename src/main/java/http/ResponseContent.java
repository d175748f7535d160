/*
 * OkHttp's ResponseBody (okhttp3.ResponseBody) under the name the API client uses.
 */
package http;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.ResponseBody;

public class ResponseContent {
    public final ResponseBody body;

    public ResponseContent(ResponseBody body) {
        this.body = body;
    }

    /** A failure reaches the caller unchecked, with the message of okio's IOException. */
    public String string() {
        try {
            return body.string();
        } catch (IOException e) {
            throw new UncheckedIOException(e.getMessage(), e);
        }
    }
}
