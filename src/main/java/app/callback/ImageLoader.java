/*
 * Picasso under the name these adapters use: get() and getInstance() are Picasso.get(), load(path)
 * starts a request.
 */
package app.callback;

import com.squareup.picasso.Picasso;

public final class ImageLoader {

    private final Picasso picasso;

    private ImageLoader(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ImageLoader get() {
        return new ImageLoader(Picasso.get());
    }

    public static ImageLoader getInstance() {
        return get();
    }

    public ImageRequest load(String path) {
        return new ImageRequest(picasso.load(path));
    }
}
