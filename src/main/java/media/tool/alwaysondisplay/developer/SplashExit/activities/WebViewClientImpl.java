package media.tool.alwaysondisplay.developer.SplashExit.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class WebViewClientImpl extends WebViewClient {
    final WebActivity activity;

    WebViewClientImpl(WebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        Toast.makeText(this.activity, str, 0).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // http and https pages load inside the WebView. Any other scheme is handed to the system
        // as a VIEW intent; when no app can handle it, the tap does nothing.
        if (str.startsWith("http:") || str.startsWith("https:")) {
            return false;
        }
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
        return true;
    }
}
