/*
 * androidx.core's ContentInfoCompat.BuilderCompatImpl (the builder below API level 31) under its
 * shrunk name: t is the clip and u the source; build() hands them to ContentInfoCompat.Builder.
 */
package t0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public final class e_2 implements d_2 {

    public ClipData t;
    public int u;
    private Uri linkUri;
    private Bundle extras;

    @Override
    public void f(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentInfoCompat build() {
        return new ContentInfoCompat.Builder(t, u).setLinkUri(linkUri).setExtras(extras).build();
    }
}
