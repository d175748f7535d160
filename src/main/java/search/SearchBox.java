/*
 * A search field whose text, once it has rested (SearchTextWatcher posting TaskRunnable 14), goes
 * to the listener as the query.
 */
package search;

import android.widget.EditText;

import listeners.QueryListener;

public class SearchBox {
    public EditText editText;
    public QueryListener listener;
}
