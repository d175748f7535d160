/*
 * The delete button of the delete confirmation, in its TV (type 0) and touch (type 1) layouts: it
 * closes the dialog and has the callback delete the row.
 */
package app.nav;

import android.view.View;

public final class CategoryAdapterBase implements View.OnClickListener {
    public final ActionListener callback;
    public final int type;

    public CategoryAdapterBase(ActionListener callback, int type) {
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.dismissDialog();
        callback.onAction();
    }
}
