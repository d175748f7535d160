/*
 * Row holder whose RecyclerView field the constructor leaves unset; the code that uses it must
 * assign it.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseViewHolder;

public final class ListRowViewHolder extends BaseViewHolder {
    public RecyclerView listView;

    public ListRowViewHolder(View view) {
        super(view);
    }
}
