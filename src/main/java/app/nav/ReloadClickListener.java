/*
 * The yes button of the reload dialog, in its TV (type 0) and touch (type 1) layouts: it closes
 * the dialog and has the callback load the section named by dateKey again.
 */
package app.nav;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {
    public final FilterViewHolder callback;
    public final String dateKey;
    public final int type;

    public ReloadClickListener(FilterViewHolder callback, String dateKey, int type) {
        this.callback = callback;
        this.dateKey = dateKey;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.dismissDialog();
        callback.onReload();
    }
}
