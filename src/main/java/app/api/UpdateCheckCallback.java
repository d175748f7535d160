/*
 * Single-method hook receiving the UpdateInfo produced by an update check.
 */
package app.api;

public interface UpdateCheckCallback {

    void onUpdateChecked(UpdateInfo info);
}
