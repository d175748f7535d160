/*
 * OkHttp's OkHttpClient built from an OkHttpClient.Builder, as the download service names it.
 */
package httpclient;

public class HttpClient extends http.HttpClient {
    public HttpClient(HttpClientBuilder builder) {
        super(builder.build());
    }
}
