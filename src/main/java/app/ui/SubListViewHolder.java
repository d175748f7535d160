/*
 * Nothing here sets recyclerView, so the code creating this holder must assign it before use.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SubListViewHolder extends app.base.BaseViewHolder {
    public RecyclerView recyclerView;

    public SubListViewHolder(View itemView) {
        super(itemView);
    }
}
