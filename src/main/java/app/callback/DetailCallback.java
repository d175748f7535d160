/*
 * Receives a list that RemoteDataTask read for the search screen (the series search): onStart
 * before, onResult with the items and "1" on success or "0" on failure.
 */
package app.callback;

import java.util.ArrayList;

public interface DetailCallback {
    void onStart();

    void onResult(ArrayList items, String status);
}
