/*
 * androidx.core's InputContentInfoCompat.InputContentInfoCompatImpl under the name SessionHolder
 * implements: the content URI, its description, the link URI, the platform object and the
 * permission request.
 */
package app.session;

import android.content.ClipDescription;
import android.net.Uri;

public interface ItemActionsAdapter {

    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object getInputContentInfo();

    void requestPermission();
}
