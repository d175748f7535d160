/*
 * Receives search results from SearchTask: onStart when the search starts, onResult with the
 * matches and "1" on success or "0" on failure.
 */
package app.callback;

import java.util.ArrayList;

public interface SearchCallback {
    void onStart();

    void onResult(ArrayList items, String status);
}
