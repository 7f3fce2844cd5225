// Stand-in for the WebView's page loading, as a Robolectric shadow (Robolectric's WebView loads nothing):
// loadUrl fetches the page off the main thread (the app's hosts are the stand-in server), then the
// WebViewClient hears onPageStarted and onPageFinished as on a device, after onReceivedError when the
// page could not be fetched at all. Nothing is drawn.
package standin;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class WebViewStandIn extends ShadowWebView {
    @RealObject private WebView webView;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String failure = null;
            try {
                // a page with an HTTP error status still loads, as on a device
                ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
            } catch (IOException e) {
                failure = e.toString();
            }
            String error = failure;
            main.post(() -> {
                WebViewClient client = getWebViewClient();
                if (client == null) return;
                client.onPageStarted(webView, url, null);
                if (error != null) client.onReceivedError(webView, request(url), new WebResourceError() {
                    @Override public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
                    @Override public CharSequence getDescription() { return error; }
                });
                client.onPageFinished(webView, url);
            });
        }).start();
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
