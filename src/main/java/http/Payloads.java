/*
 * Holds OkHttp 5's RequestBody.EMPTY: an empty body with no content type.
 */
package http;

import okhttp3.RequestBody;

public final class Payloads {
    public static final BytePayload EMPTY = new BytePayload(RequestBody.create(new byte[0], null));

    private Payloads() {
    }
}
