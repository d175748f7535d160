/*
 * appcompat's AlertController.AlertParams under its shrunk name, as the code writes it: f is the
 * message, g/h the positive button text and listener, i/j the negative ones, k cancelable, m the
 * list items, o their click listener, q single choice and r the checked item. j.i_2 applies them
 * when it creates the dialog.
 */
package j;

import android.content.DialogInterface;

public final class e_2 {

    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    public boolean k = true;
    public CharSequence[] m;
    public DialogInterface.OnClickListener o;
    public boolean q;
    public int r = -1;
}
