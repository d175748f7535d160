/*
 * OkHttp's OkHttpClient.Builder under its short name. c is connectTimeout; the fields are the
 * builder's own: a dispatcher, b connection pool, f retryOnConnectionFailure, l cache, v certificate
 * pinner, z read and A write timeout in milliseconds, D the route database (OkHttp keeps its own).
 */
package jl;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class a0_2 {
    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    public a6.g_2 a;
    public i9.d_2 b;
    public boolean f = true;
    public Cache l;
    public l_2 v;
    public Object D;
    public int z = 10_000;
    public int A = 10_000;

    public a0_2 c(long timeout, TimeUnit unit) {
        builder.connectTimeout(timeout, unit);
        return this;
    }

    public OkHttpClient build() {
        if (a != null) {
            builder.dispatcher(a.dispatcher);
        }
        if (b != null) {
            builder.connectionPool(b.pool);
        }
        if (v != null) {
            builder.certificatePinner(v.pinner);
        }
        return builder.retryOnConnectionFailure(f)
                .cache(l)
                .readTimeout(z, TimeUnit.MILLISECONDS)
                .writeTimeout(A, TimeUnit.MILLISECONDS)
                .build();
    }
}
