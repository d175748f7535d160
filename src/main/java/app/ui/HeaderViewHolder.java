/*
 * Header row holder whose constructor finds no views, so its icon, title and nested list fields
 * stay null until a caller assigns them.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.nemosofts.material.IconView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseViewHolder;

public final class HeaderViewHolder extends BaseViewHolder {
    public IconView iconView;
    public TextView titleView;
    public RecyclerView listView;

    public HeaderViewHolder(View view) {
        super(view);
    }
}
