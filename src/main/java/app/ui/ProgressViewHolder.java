/*
 * Wraps a loading-indicator row view that has no bindings of its own.
 */
package app.ui;

import android.view.View;

import recycler.BaseViewHolder;

public final class ProgressViewHolder extends BaseViewHolder {
    public ProgressViewHolder(View itemView) {
        super(itemView);
    }
}
