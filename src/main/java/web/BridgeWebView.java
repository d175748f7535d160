/*
 * The WebView android-youtube-player drives the IFrame player in, under the name the shrunk
 * command runnable loads its javascript: URLs into.
 */
package web;

import android.content.Context;
import android.webkit.WebView;

public class BridgeWebView extends WebView {

    public BridgeWebView(Context context) {
        super(context);
    }
}
