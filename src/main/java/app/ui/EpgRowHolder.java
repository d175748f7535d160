/*
 * Holds the views of one EPG timeline row: the marker shown on the selected row, the horizontal
 * scroller kept in step across rows, and the container that EpgTimelineAdapter fills with program
 * and gap cells.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.homeplayer.pro.R;

import g5.b1_2;
import lantevik.welmetro.utils.view.SyncHorizontalScrollView;

public final class EpgRowHolder extends b1_2 {
    public final View selectionIndicator;
    public final SyncHorizontalScrollView scroller;
    public final LinearLayout programContainer;

    public EpgRowHolder(View itemView) {
        super(itemView);
        this.selectionIndicator = itemView.findViewById(R.id.vw_row_selected);
        this.scroller = itemView.findViewById(R.id.hsv_row);
        this.programContainer = itemView.findViewById(R.id.ll_program_container);
    }
}
