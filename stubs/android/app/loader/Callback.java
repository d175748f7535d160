/*
 * Stand-in for the result function of a media3 bitmap loader decorator (TypedBuffer's
 * decodeAsync and loadAsync), made with the decorator; which transform the library applies is not
 * known, so the loaded bitmap is passed on as it is.
 */
package app.loader;

import com.google.common.base.Function;

import app.codec.TypedBuffer;

public class Callback implements Function<Object, Object> {
    public final TypedBuffer loader;

    public Callback(TypedBuffer loader) {
        this.loader = loader;
    }

    @Override
    public Object apply(Object bitmap) {
        return bitmap;
    }
}
