/*
 * androidx.core's InputContentInfoCompat.InputContentInfoCompatImpl under its shrunk name: g is
 * requestPermission, j getInputContentInfo, f getContentUri and h getLinkUri.
 */
package v0;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class g_2 {

    private final InputContentInfoCompat info;

    public g_2(InputContentInfoCompat info) {
        this.info = info;
    }

    public void g() {
        info.requestPermission();
    }

    public Object j() {
        return info.unwrap();
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri f() {
        return info.getContentUri();
    }

    public Uri h() {
        return info.getLinkUri();
    }
}
