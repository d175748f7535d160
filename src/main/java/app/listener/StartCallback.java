/*
 * Told that a load has started, before its result comes.
 */
package app.listener;

public interface StartCallback {
    void onStart();
}
