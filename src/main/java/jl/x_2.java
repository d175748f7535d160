/*
 * OkHttp's MediaType (okhttp3.MediaType) under its short name.
 */
package jl;

import okhttp3.MediaType;

public class x_2 {
    public final MediaType type;

    public x_2(MediaType type) {
        this.type = type;
    }
}
