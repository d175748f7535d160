/*
 * Single-method callback that hands a string result, named code, back to the caller.
 */
package app.nav;

public interface ResultCallback {
    void onResult(String code);
}
