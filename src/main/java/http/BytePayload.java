/*
 * OkHttp's RequestBody over bytes, the type of Payloads.EMPTY.
 */
package http;

import okhttp3.RequestBody;

public class BytePayload extends RequestPayload {
    public BytePayload(RequestBody body) {
        super(body);
    }
}
