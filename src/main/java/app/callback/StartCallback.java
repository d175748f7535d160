/*
 * app.listener.DetailCallback as the OneUI home's latest-movies row receives it from
 * ContentListTask, with the result named onLatestMoviesLoaded.
 */
package app.callback;

import java.util.ArrayList;

public interface StartCallback extends app.listener.DetailCallback {
    void onLatestMoviesLoaded(ArrayList items, String status);

    @Override
    default void onDataLoaded(ArrayList items, String status) {
        onLatestMoviesLoaded(items, status);
    }
}
