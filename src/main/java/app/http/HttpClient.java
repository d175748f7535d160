/*
 * OkHttp's OkHttpClient built from an OkHttpClient.Builder, as the update download names it.
 */
package app.http;

public class HttpClient extends http.HttpClient {
    public HttpClient(HttpClientBuilder builder) {
        super(builder.builder.build());
    }
}
