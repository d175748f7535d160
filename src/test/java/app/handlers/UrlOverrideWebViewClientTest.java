/*
 * Checks under Robolectric that UrlOverrideWebViewClient keeps a clicked link inside the same
 * WebView. The client must report the load as handled, and the WebView's shadow must record the
 * link's URL as its last loaded page.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UrlOverrideWebViewClientTest {

    @Test
    public void linkClickLoadsInTheSameView() {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        // The request comes from the helper below, which describes a main-frame GET made with a
        // user gesture.
        boolean handled = new UrlOverrideWebViewClient().shouldOverrideUrlLoading(view, request("http://127.0.0.1/help"));
        assertTrue(handled);
        assertEquals("http://127.0.0.1/help", shadowOf(view).getLastLoadedUrl());
    }

    /**
     * A hand-built request in which only getUrl carries test data. The other answers model a plain
     * tap on a top-level link with no headers and no redirect.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
