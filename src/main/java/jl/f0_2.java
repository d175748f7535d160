/*
 * OkHttp's RequestBody (okhttp3.RequestBody) under its short name.
 */
package jl;

import okhttp3.RequestBody;

public class f0_2 {
    public final RequestBody body;

    public f0_2(RequestBody body) {
        this.body = body;
    }
}
