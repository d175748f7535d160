/*
 * What the download confirmation (DialogHelper.showDownloadDialog) runs once yes is pressed: the
 * item it was opened for is downloaded.
 */
package app.nav;

public interface DownloadCallback {
    void onDownload();
}
