/*
 * androidx.core's ContentInfoCompat.BuilderCompat31Impl (the builder from API level 31) under its
 * shrunk name, over ContentInfoCompat.Builder.
 */
package s5;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public final class h_2 implements t0.d_2 {

    /**
     * Every setter writes straight into this builder, so build() sees all values set before it.
     */
    private final ContentInfoCompat.Builder builder;

    /**
     * The clip and source are fixed here; the link URI and extras can only be added afterwards
     * through the setters.
     */
    public h_2(ClipData clip, int source) {
        builder = new ContentInfoCompat.Builder(clip, source);
    }

    @Override
    public void f(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public ContentInfoCompat build() {
        return builder.build();
    }
}
