/*
 * Run once TaskRunnable 13 has reset the stored data and the sections' dates: the screen starts
 * over.
 */
package app.handlers;

public interface ResetListener {
    void onReset();
}
