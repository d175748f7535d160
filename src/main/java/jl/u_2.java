/*
 * OkHttp's HttpUrl.Builder under its short name: i(base, text) parses a URL, a is
 * addQueryParameter and c build(). Built with an int it starts empty.
 */
package jl;

import okhttp3.HttpUrl;

public class u_2 {
    private HttpUrl.Builder builder;

    public u_2(int unused) {
        this.builder = new HttpUrl.Builder();
    }

    public u_2(HttpUrl.Builder builder) {
        this.builder = builder;
    }

    /** Throws IllegalArgumentException when the text is no http or https URL. */
    public u_2 i(v_2 base, String input) {
        builder = base == null ? HttpUrl.get(input).newBuilder() : base.url.newBuilder(input);
        if (builder == null) {
            throw new IllegalArgumentException("Invalid URL: " + input);
        }
        return this;
    }

    public u_2 a(String name, String value) {
        builder.addQueryParameter(name, value);
        return this;
    }

    public v_2 c() {
        return new v_2(builder.build());
    }
}
