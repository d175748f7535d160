/*
 * Picasso's Callback under its shrunk name: c() is onSuccess and d() is onError.
 */
package qe;

import com.squareup.picasso.Callback;

public interface g_2 extends Callback {

    void c();

    void d();

    @Override
    default void onSuccess() {
        c();
    }

    @Override
    default void onError(Exception e) {
        d();
    }
}
