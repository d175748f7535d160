/*
 * A tab of the library screen's navigation (kind 1): a tap selects the tab at position (all, live,
 * movies, series).
 */
package listeners;

import android.view.View;

import lantevik.welmetro.activity.LibraryActivity;

public final class ClickHandler implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final LibraryActivity activity;

    public ClickHandler(int position, int kind, LibraryActivity activity) {
        this.position = position;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectTab(position);
    }
}
