/*
 * The recyclerView field is neither looked up nor assigned here, so whoever creates this holder
 * must set it.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NestedListViewHolder extends app.base.BaseViewHolder {
    public RecyclerView recyclerView;

    public NestedListViewHolder(View itemView) {
        super(itemView);
    }
}
