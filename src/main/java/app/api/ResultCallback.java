/*
 * Single-method hook that hands a result to a given ApiListener.
 */
package app.api;

public interface ResultCallback {

    void deliver(ApiListener listener);
}
