/*
 * Receives the single ApiResponse for each asynchronous API request.
 */
package app.api;

public interface ResponseCallback {
    void onResponse(ApiResponse response);
}
