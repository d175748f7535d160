/*
 * androidx.core's InputContentInfoCompatApi25Impl under the name CallbackHandler builds from API
 * level 25: it holds the platform InputContentInfo for the content URI, description and link URI.
 */
package app.contentcompat;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

import app.session.ItemActionsAdapter;

public final class PlatformInputContent implements ItemActionsAdapter {

    private final InputContentInfo info;

    public PlatformInputContent(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    @Override
    public Object getInputContentInfo() {
        return info;
    }

    @Override
    public void requestPermission() {
        info.requestPermission();
    }
}
