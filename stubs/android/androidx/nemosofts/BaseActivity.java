/*
 * Stand-in for the maker's base activity (androidx.nemosofts) under its readable name; the same
 * class as b_2, whose layout hook M() is here read from getLayoutResId().
 */
package androidx.nemosofts;

public abstract class BaseActivity extends b_2 {

    /** The layout resource this screen shows. */
    public abstract int getLayoutResId();

    @Override
    public final int M() {
        return getLayoutResId();
    }
}
