/*
 * Holds a title and a subtitle view; both start null and must be set by whoever creates the
 * holder.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextPairViewHolder extends app.base.BaseViewHolder {

    public TextView titleText;
    public TextView subtitleText;

    public TextPairViewHolder(View iteView) {
        super(iteView);
    }
}
