/*
 * androidx.core's ContentInfoCompat.Compat (the view of a platform ContentInfo) under the name
 * CallbackHandler implements: its clip, source, flags and the ContentInfo itself.
 */
package app.content;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentSource {

    ClipData getClip2();

    int getSource2();

    int getFlags2();

    ContentInfo getContentInfo();
}
