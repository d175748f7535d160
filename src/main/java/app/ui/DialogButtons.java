/*
 * appcompat's AlertController under the name the update dialog reads its buttons from.
 */
package app.ui;

import android.widget.Button;

public final class DialogButtons {

    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
}
