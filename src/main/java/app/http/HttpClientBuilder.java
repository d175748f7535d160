/*
 * OkHttp's OkHttpClient.Builder, as the update download names it.
 */
package app.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientBuilder {
    public final OkHttpClient.Builder builder;

    public HttpClientBuilder(OkHttpClient.Builder builder) {
        this.builder = builder;
    }

    /** OkHttpClient.Builder.readTimeout: the longest wait for each read of the download. */
    public HttpClientBuilder setTimeout(long timeout, TimeUnit unit) {
        builder.readTimeout(timeout, unit);
        return this;
    }
}
