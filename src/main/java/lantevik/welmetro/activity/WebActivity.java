/*
 * Shows one web page of the app inside the app: the "web_url" extra, under the "page_title"
 * extra. Links open in the same view (UrlOverrideWebViewClient); back steps back through the
 * pages visited before it closes the screen.
 */
package lantevik.welmetro.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.nemosofts.b_2;
import androidx.nemosofts.utils.DeviceUtils;

import com.homeplayer.pro.R;

import app.api.MultiActionClickListener;
import app.handlers.InsetsHandler;
import app.handlers.UrlOverrideWebViewClient;

import utils.ActivityUtils;

public class WebActivity extends b_2 {

    public static final int DEFAULT_CODE = 0;

    public WebView webView;

    @Override
    public int M() {
        return R.layout.activity_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        ActivityUtils.preparePage(this, new InsetsHandler(22));
        findViewById(R.id.iv_back_page).setOnClickListener(new MultiActionClickListener(this, 21));
        // On a TV box the on-screen back arrow is hidden, and the remote's back key, handled in
        // onKeyDown, is the way out.
        if (DeviceUtils.isTvBox(this)) findViewById(R.id.iv_back_page).setVisibility(View.GONE);

        ((TextView) findViewById(R.id.tv_page_title)).setText(getIntent().getStringExtra("page_title"));
        webView = findViewById(R.id.wv);
        // Scripts run so that pages needing JavaScript work; the SuppressLint on onCreate silences
        // the lint warning for this call.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new UrlOverrideWebViewClient());
        String url = getIntent().getStringExtra("web_url");
        // A missing "web_url" extra leaves the view blank rather than passing null to loadUrl.
        if (url != null) webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each back press steps one page back in the view's history; only when no earlier page
        // remains does it close the screen.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) webView.goBack();
            else finish();
            // Returning true consumes the press, so the default back handling cannot also finish
            // the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
