/*
 * The last step of the parental-PIN dialog (SessionHolder role 22): when the old row holds the
 * current PIN and the confirm row is complete and equals the new PIN, the new PIN is stored
 * encrypted as adult_password and the dialog closes; a wrong old PIN sends focus back to the old
 * row; a mismatch clears and marks the confirm row, and focus returns to it.
 */
package media;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Toast;

import com.homeplayer.pro.R;

import app.nav.ResultCallback;
import app.session.SessionHolder;
import crypto.CipherHelper;

public final class PinConfirmListener implements ResultCallback {
    public final SessionHolder dialogHolder;
    public final SessionHolder pinNew;
    public final SessionHolder pinConfirm;
    public final boolean isSetAdultPin;
    public final SessionHolder pinOld;

    public PinConfirmListener(SessionHolder dialogHolder, SessionHolder pinNew, SessionHolder pinConfirm, boolean isSetAdultPin, SessionHolder pinOld) {
        this.dialogHolder = dialogHolder;
        this.pinNew = pinNew;
        this.pinConfirm = pinConfirm;
        this.isSetAdultPin = isSetAdultPin;
        this.pinOld = pinOld;
    }

    @Override
    public void onResult(String confirmPin) {
        // dialogHolder is role 22: first holds the settings store, second the dialog and third the
        // context.
        Context context = (Context) dialogHolder.third;
        SessionHolder settings = (SessionHolder) dialogHolder.first;
        // A set PIN must have been entered correctly in the old row (MultiCallback clears it when
        // it is wrong).
        if (isSetAdultPin && !settings.getAdultPassword().equals(((EditText) pinOld.first).getText().toString())) {
            pinOld.requestPinFocus();
            return;
        }
        String newPin = ((EditText) pinNew.first).getText().toString();
        if (newPin.length() != 6) {
            pinNew.requestPinFocus();
            return;
        }
        if (!newPin.equals(confirmPin)) {
            EditText confirmField = (EditText) pinConfirm.first;
            confirmField.setText("");
            confirmField.setError(context.getString(R.string.err_pin_not_match));
            pinConfirm.requestPinFocus();
            return;
        }
        SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.third;
        editor.putString("adult_password", ((CipherHelper) settings.first).encrypt(newPin));
        editor.apply();
        ((Dialog) dialogHolder.second).dismiss();
        Toast.makeText(context, context.getString(R.string.pin_saved), Toast.LENGTH_SHORT).show();
    }
}
