/*
 * Receives a page of a category's movies or series from ContentListTask: onStart before the load,
 * onDataLoaded with the items and "1" on success or "0" on failure.
 */
package app.listener;

import java.util.ArrayList;

public interface DetailCallback {
    void onStart();

    void onDataLoaded(ArrayList items, String status);
}
