/*
 * Receives the result of adding the series catalogue: onStart before the request, then
 * onSeriesAdded with "1" on success or another status and the server's message.
 */
package app.listener;

public interface DataCallback extends StartCallback {
    void onSeriesAdded(String status, String message);
}
