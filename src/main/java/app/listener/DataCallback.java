/*
 * Receives the result of adding the series catalogue: onStart before the request, then
 * onSeriesAdded with "1" on success or another status and the server's message. It is
 * app.callback.DataCallback as CatalogLoadTask reports to it, with the result named onSeriesAdded.
 */
package app.listener;

public interface DataCallback extends StartCallback, app.callback.DataCallback {
    void onSeriesAdded(String status, String message);

    @Override
    default void onToggleResult(String status, String message) {
        onSeriesAdded(status, message);
    }
}
