/*
 * OkHttp's RequestBody (okhttp3.RequestBody) under its short name: the API client's RequestPayload.
 */
package jl;

import okhttp3.RequestBody;

public class f0_2 extends http.RequestPayload {
    public f0_2(RequestBody body) {
        super(body);
    }
}
