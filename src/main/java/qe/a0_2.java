/*
 * Picasso under its shrunk name: d() is Picasso.get(), e(path) is load(path) and a(view) is
 * cancelRequest(view).
 */
package qe;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public final class a0_2 {

    private final Picasso picasso;

    private a0_2(Picasso picasso) {
        this.picasso = picasso;
    }

    public static a0_2 d() {
        return new a0_2(Picasso.get());
    }

    public g0 e(String path) {
        return new g0(picasso.load(path));
    }

    public void a(ImageView view) {
        picasso.cancelRequest(view);
    }
}
