/*
 * Picasso's RequestCreator under its shrunk name. Its fields are written directly by the code: b is
 * the request data (e0_2), c is noFade and d is deferred (fit()); they take effect when the request
 * is started. a() is centerCrop(), b() is config(RGB_565), d(id) is error(id), i(id) is
 * placeholder(id), e() is fetch(), g(view, callback) is into(view, callback) and h(target) is
 * into(target).
 */
package qe;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

public final class g0 {

    private final RequestCreator creator;
    public final e0_2 b;
    public boolean c;
    public boolean d;

    g0(RequestCreator creator) {
        this.creator = creator;
        this.b = new e0_2(creator);
    }

    public g0 a() {
        creator.centerCrop();
        b.d = true;
        return this;
    }

    public g0 b() {
        creator.config(Bitmap.Config.RGB_565);
        return this;
    }

    public g0 d(int errorResId) {
        creator.error(errorResId);
        return this;
    }

    public g0 i(int placeholderResId) {
        creator.placeholder(placeholderResId);
        return this;
    }

    public void e() {
        creator().fetch();
    }

    public void g(ImageView target, g_2 callback) {
        creator().into(target, callback);
    }

    public void h(k0 target) {
        creator().into(target);
    }

    private RequestCreator creator() {
        if (c) creator.noFade();
        if (d) creator.fit();
        if (b.f) creator.centerInside();
        return creator;
    }
}
