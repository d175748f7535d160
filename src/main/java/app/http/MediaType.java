/*
 * OkHttp's MediaType, as the playlist upload names it.
 */
package app.http;

public class MediaType extends jl.x_2 {
    public MediaType(okhttp3.MediaType type) {
        super(type);
    }
}
