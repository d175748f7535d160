/*
 * RecyclerView.OnScrollListener under its shrunk name; a(RecyclerView, dy) is onScrolled with the
 * dx argument left out.
 */
package g5;

import androidx.recyclerview.widget.RecyclerView;

public abstract class o0_2 extends RecyclerView.OnScrollListener {

    public abstract void a(RecyclerView recyclerView, int dy);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        a(recyclerView, dy);
    }
}
