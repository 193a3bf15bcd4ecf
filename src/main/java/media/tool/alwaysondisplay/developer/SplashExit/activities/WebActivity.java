package media.tool.alwaysondisplay.developer.SplashExit.activities;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import config.AppConfig;

/**
 * Shows the privacy policy page.
 */
public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The WebView is built in code and is the whole content view.
        WebView webView = new WebView(this);
        setContentView(webView);
        // The client is set before loadUrl() so it sees the first page load.
        webView.setWebViewClient(new WebViewClientImpl(this));
        webView.loadUrl(AppConfig.privacyLink);
    }
}
