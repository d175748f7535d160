/*
 * One row of a proxy/DNS list: statusView shows the result of the row's check and carries, as its
 * tag, the entry it was checked for.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ProxyViewHolder extends RecyclerView.ViewHolder {
    public final TextView statusView;

    public ProxyViewHolder(View itemView, TextView statusView) {
        super(itemView);
        this.statusView = statusView;
    }
}
