package unnamed;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewLoadListener extends WebViewClient {
  public final UpgradeStoreFragment host;
  public final LoadingState loadingHolder;

  public WebViewLoadListener(
      UpgradeStoreFragment host,
      LoadingState holder) {
    super();
    this.host = host;
    this.loadingHolder = holder;
  }

  @Override
  public final void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    WebViewBinding binding = host._bindding;
    if (binding == null) {
      Assertions.fail("_bindding");
      throw null;
    }
    ((WebView) binding.webView).setVisibility(View.VISIBLE);
    Dialog loading = (LoadingDialog) loadingHolder.dialog;
    if (loading != null) {
      loading.hide();
    }
  }
}
