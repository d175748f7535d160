/*
 * recyclerview's FastScroller (package-private there) under its shrunk name, as its shrunk scroll
 * listener reads it: s is the RecyclerView, q and r its width and height, a the minimum range for
 * a scrollbar, t and u whether the vertical and horizontal bars are needed, k and l the vertical
 * thumb's height and centre, n and o the horizontal thumb's width and centre, v the state, and
 * f(state) is setState.
 */
package g5;

import androidx.recyclerview.widget.RecyclerView;

public abstract class l_2 {

    public int a;
    public int k;
    public int l;
    public int n;
    public int o;
    public int q;
    public int r;
    public RecyclerView s;
    public boolean t;
    public boolean u;
    public int v;

    public abstract void f(int state);
}
