/*
 * Declares poster, title, subtitle and container fields but looks up no views, so they stay null
 * until assigned elsewhere.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageViewRound;

import g5.b1_2;

public final class ListRowHolder extends b1_2 {

    public ImageViewRound poster;

    public TextView titleView;

    public TextView subtitleView;

    public LinearLayout container;

    public ListRowHolder(View itemView) {
        super(itemView);
    }

}
