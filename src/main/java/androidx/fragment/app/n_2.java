/*
 * The fragment library's DefaultSpecialEffectsController (package-private there) under its shrunk
 * name, as the shrunk end-of-animation runnable reads it: a is the container.
 */
package androidx.fragment.app;

import android.view.ViewGroup;

public abstract class n_2 {

    public final ViewGroup a;

    protected n_2(ViewGroup container) {
        a = container;
    }
}
