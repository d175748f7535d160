/*
 * Told of a home screen's catalogue load (live, movies or series) that CatalogLoadTask runs:
 * onStart before it, then onToggleResult with "1" when the list was stored, "3" with a message to
 * show, or any other status when the server could not be reached.
 */
package app.callback;

public interface DataCallback {
    void onStart();

    void onToggleResult(String status, String message);
}
