/*
 * RecyclerView.ViewHolder under its shrunk name: a is itemView, b() is getBindingAdapterPosition()
 * and c() is getAbsoluteAdapterPosition().
 */
package g5;

import android.view.View;

public abstract class b1_2 extends recycler.BaseViewHolder {

    public final View a;

    public b1_2(View itemView) {
        super(itemView);
        a = itemView;
    }

    public final int b() {
        return getBindingAdapterPosition();
    }

    public final int c() {
        return getAbsoluteAdapterPosition();
    }
}
