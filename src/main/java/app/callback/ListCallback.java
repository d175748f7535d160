/*
 * listeners.ListCallback as the movie screen's callbacks implement it, with the result named
 * onResult: a list load's items and "1" on success or "0" on failure.
 */
package app.callback;

import java.util.ArrayList;

public interface ListCallback extends listeners.ListCallback {
    void onResult(ArrayList items, String status);

    @Override
    default void onEnd(ArrayList items, String status) {
        onResult(items, status);
    }
}
