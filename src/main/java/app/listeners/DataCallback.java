/*
 * app.callback.DataCallback as the Sports, MovieUi and BlackPanther home callbacks implement it,
 * with the result named handleResult.
 */
package app.listeners;

public interface DataCallback extends app.callback.DataCallback {
    void handleResult(String status, String message);

    @Override
    default void onToggleResult(String status, String message) {
        handleResult(status, message);
    }
}
