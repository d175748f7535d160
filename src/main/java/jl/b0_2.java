/*
 * OkHttp's OkHttpClient under its short name, built from its builder (jl.a0_2).
 */
package jl;

public class b0_2 extends http.HttpClient {
    public b0_2(a0_2 builder) {
        super(builder.build());
    }
}
