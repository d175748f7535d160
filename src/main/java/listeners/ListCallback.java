/*
 * Receives a category list from ContentLoadTask: onStart before the load, onEnd with the
 * categories and "1" on success or "0" on failure.
 */
package listeners;

import java.util.ArrayList;

public interface ListCallback {
    void onStart();

    void onEnd(ArrayList items, String status);
}
