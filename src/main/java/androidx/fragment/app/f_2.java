/*
 * The parental PIN gate's check (DialogHelper.showChildCountDialog): when the PIN row is complete
 * it compares the entry with the stored parental PIN. A match closes the dialog and runs the
 * callback; a wrong PIN is cleared and marked, and the row keeps focus for another try.
 */
package androidx.fragment.app;

import android.content.Context;
import android.widget.EditText;

import com.homeplayer.pro.R;

import app.nav.ChannelSelectionCallback;
import app.nav.DialogHelper;
import app.nav.ResultCallback;
import app.session.SessionHolder;

public final class f_2 implements ResultCallback {
    public final SessionHolder settings;
    public final ChannelSelectionCallback callback;
    public final int position;
    public final SessionHolder pinRow;
    public final Context context;

    public f_2(SessionHolder settings, ChannelSelectionCallback callback, int position, SessionHolder pinRow, Context context) {
        this.settings = settings;
        this.callback = callback;
        this.position = position;
        this.pinRow = pinRow;
        this.context = context;
    }

    @Override
    public void onResult(String pin) {
        if (settings.getAdultPassword().equals(pin)) {
            DialogHelper.dismissDialog();
            callback.onEmpty();
            return;
        }
        EditText pinField = (EditText) pinRow.first;
        pinField.setText("");
        pinField.setError(context.getString(R.string.err_pin_incorrect));
        pinRow.requestPinFocus();
    }
}
