/*
 * androidx.recyclerview's RecyclerView.ViewHolder under the name the adapters use. position() is
 * the adapter-position getter the code calls, getBindingAdapterPosition(). g5.b1_2 and
 * app.base.BaseViewHolder, the same holder under two more names, build on this class.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public final int position() {
        return getBindingAdapterPosition();
    }
}
