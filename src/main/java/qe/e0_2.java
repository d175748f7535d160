/*
 * Picasso's Request.Builder under its shrunk name: a(w, h) is resize(w, h), d is the centerCrop
 * flag and f the centerInside flag, which the request applies when it starts.
 */
package qe;

import com.squareup.picasso.RequestCreator;

public final class e0_2 {

    private final RequestCreator creator;
    public boolean d;
    public boolean f;

    e0_2(RequestCreator creator) {
        this.creator = creator;
    }

    public e0_2 a(int targetWidth, int targetHeight) {
        creator.resize(targetWidth, targetHeight);
        return this;
    }
}
