/*
 * Something that finishes with a result; DispatchRunnable kind 1 completes it with none.
 */
package app.welmetro.dispatch;

public interface DetailCallback {
    void complete(Object result);
}
