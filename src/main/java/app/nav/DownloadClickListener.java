/*
 * The yes button of the download confirmation, in its TV (type 0) and touch (type 1) layouts: it
 * closes the dialog and has the callback start the download.
 */
package app.nav;

import android.view.View;

public final class DownloadClickListener implements View.OnClickListener {
    public final DownloadCallback callback;
    public final int type;

    public DownloadClickListener(DownloadCallback callback, int type) {
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.dismissDialog();
        callback.onDownload();
    }
}
