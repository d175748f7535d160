/*
 * OkHttp's HttpUrl under its short name: d is the host, h the URL's text, g() newBuilder().
 */
package jl;

import okhttp3.HttpUrl;

public class v_2 {
    public final HttpUrl url;
    public final String d;
    public final String h;

    public v_2(HttpUrl url) {
        this.url = url;
        this.d = url.host();
        this.h = url.toString();
    }

    public u_2 g() {
        return new u_2(url.newBuilder());
    }
}
