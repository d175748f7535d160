/*
 * app.listener.DetailCallback as the OneUI home's latest-series row receives it from
 * ContentListTask, with the result named onSeriesLatestLoaded.
 */
package app.callback;

import java.util.ArrayList;

public interface StartListener extends app.listener.DetailCallback {
    void onSeriesLatestLoaded(ArrayList items, String status);

    @Override
    default void onDataLoaded(ArrayList items, String status) {
        onSeriesLatestLoaded(items, status);
    }
}
