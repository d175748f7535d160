/*
 * androidx.recyclerview's DefaultItemAnimator under its shrunk name.
 */
package g5;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class i_2 extends DefaultItemAnimator {
}
