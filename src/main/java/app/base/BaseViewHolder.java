/*
 * RecyclerView.ViewHolder under a third name; getItemPosition() is getBindingAdapterPosition().
 */
package app.base;

import android.view.View;

public abstract class BaseViewHolder extends g5.b1_2 {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public final int getItemPosition() {
        return getBindingAdapterPosition();
    }
}
