/*
 * androidx.core's ContentInfoCompat.BuilderCompat under its shrunk name; f is setLinkUri.
 */
package t0;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public interface d_2 {

    void f(Uri linkUri);

    void setExtras(Bundle extras);

    ContentInfoCompat build();
}
