/*
 * An adapter that can start image requests ahead of scrolling, for a range of rows given as a
 * start position and a count, so the images are cached before those rows are bound.
 */
package app.config;

public interface PreloadProvider {
    void preloadRange(int start, int count);
}
