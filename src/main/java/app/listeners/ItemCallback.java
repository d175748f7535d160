/*
 * app.listener.DetailCallback as the Sports home's poster receives the newest movies from
 * ContentListTask, with the result named loadPoster.
 */
package app.listeners;

import java.util.ArrayList;

public interface ItemCallback extends app.listener.DetailCallback {
    void loadPoster(ArrayList items, String status);

    @Override
    default void onDataLoaded(ArrayList items, String status) {
        loadPoster(items, status);
    }
}
