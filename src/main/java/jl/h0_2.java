/*
 * OkHttp's Response under its short name: I is isSuccessful(), y the body.
 */
package jl;

import java.io.Closeable;

import okhttp3.Response;

public class h0_2 implements Closeable {
    public final Response response;
    public final boolean I;
    public final j0_2 y;

    public h0_2(Response response) {
        this.response = response;
        this.I = response.isSuccessful();
        this.y = response.body() == null ? null : new j0_2(response.body());
    }

    @Override
    public void close() {
        response.close();
    }
}
