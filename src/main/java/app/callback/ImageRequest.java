/*
 * Picasso's RequestCreator under the name these adapters use. builder, spec and data are its
 * request data (resize, and the placeholder id written directly); noFade is noFade(), crossFade is
 * the deferred flag of fit(), load() is centerCrop(), setRgb565Config() is config(RGB_565),
 * preload() is fetch(), and setPlaceHolder/setErrorHolder are placeholder/error. The flags take
 * effect when the request starts.
 */
package app.callback;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public final class ImageRequest {

    /** The request data: resize(w, h), and the placeholder id set on it directly. */
    public static final class Data {

        private final RequestCreator creator;
        public int placeholderId;

        Data(RequestCreator creator) {
            this.creator = creator;
        }

        public Data resize(int targetWidth, int targetHeight) {
            creator.resize(targetWidth, targetHeight);
            return this;
        }
    }

    private final RequestCreator creator;
    public final Data builder;
    public final Data spec;
    public final Data data;
    public boolean noFade;
    public boolean crossFade;

    ImageRequest(RequestCreator creator) {
        this.creator = creator;
        this.builder = new Data(creator);
        this.spec = builder;
        this.data = builder;
    }

    public ImageRequest centerCrop() {
        creator.centerCrop();
        return this;
    }

    public ImageRequest load() {
        return centerCrop();
    }

    public ImageRequest setRgb565Config() {
        creator.config(Bitmap.Config.RGB_565);
        return this;
    }

    public ImageRequest placeholder(int placeholderResId) {
        creator.placeholder(placeholderResId);
        return this;
    }

    public ImageRequest setPlaceHolder(int placeholderResId) {
        return placeholder(placeholderResId);
    }

    public ImageRequest error(int errorResId) {
        creator.error(errorResId);
        return this;
    }

    public ImageRequest setErrorHolder(int errorResId) {
        return error(errorResId);
    }

    public void preload() {
        creator().fetch();
    }

    public void into(ImageView target, Callback callback) {
        creator().into(target, callback);
    }

    private RequestCreator creator() {
        if (noFade) creator.noFade();
        if (crossFade) creator.fit();
        if (data.placeholderId != 0) creator.placeholder(data.placeholderId);
        return creator;
    }
}
