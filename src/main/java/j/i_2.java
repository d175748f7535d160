/*
 * appcompat's AlertDialog.Builder under its shrunk name; a is its AlertParams (j.e_2), which the
 * code fills directly and create() hands to the builder.
 */
package j;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class i_2 extends AlertDialog.Builder {

    public final e_2 a = new e_2();

    public i_2(Context context) {
        super(context);
    }

    public i_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public i_2 setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public AlertDialog create() {
        if (a.f != null) setMessage(a.f);
        setCancelable(a.k);
        if (a.g != null) setPositiveButton(a.g, a.h);
        if (a.i != null) setNegativeButton(a.i, a.j);
        if (a.m != null) {
            if (a.q) {
                setSingleChoiceItems(a.m, a.r, a.o);
            } else {
                setItems(a.m, a.o);
            }
        }
        return super.create();
    }
}
