/*
 * app.callback.DataCallback as the Christmas home's live and series callback implements it, with
 * the result named onData.
 */
package data;

public interface DataCallback extends app.callback.DataCallback {
    void onData(String status, String message);

    @Override
    default void onToggleResult(String status, String message) {
        onData(status, message);
    }
}
