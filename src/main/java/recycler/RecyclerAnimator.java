/*
 * androidx.recyclerview's DefaultItemAnimator under the name these lists use.
 */
package recycler;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class RecyclerAnimator extends DefaultItemAnimator {
}
