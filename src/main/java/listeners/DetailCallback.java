/*
 * Receives the items of one category from a loader (ContentLoadTask, ChannelLoadTask): onStart
 * before the load, onEnd with the items and "1" on success or "0" on failure.
 */
package listeners;

import java.util.ArrayList;

public interface DetailCallback {
    void onStart();

    void onEnd(ArrayList items, String status);
}
