/*
 * RecyclerView.ItemDecoration under its shrunk name; a(Rect, View, RecyclerView) is
 * getItemOffsets with the State argument left out.
 */
package g5;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class i0_2 extends RecyclerView.ItemDecoration {

    public abstract void a(Rect outRect, View view, RecyclerView parent);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        a(outRect, view, parent);
    }
}
