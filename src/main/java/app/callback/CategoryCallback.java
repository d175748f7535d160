/*
 * The callback of a category list load (ContentLoadTask mode 1): onStart, then onResult with the
 * categories and "1", or "0" when they could not be read.
 */
package app.callback;

public interface CategoryCallback extends ListCallback {
}
