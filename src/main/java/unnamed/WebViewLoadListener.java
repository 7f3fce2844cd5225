/*
 * Reveals the host fragment's web view once a page finishes loading, then dismisses the loading
 * dialog held in a shared reference.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Ref;

public final class WebViewLoadListener extends WebViewClient {
  public final UpgradeStoreFragment host;
  /**
   * The dialog is read from this shared reference only when a page finishes, so the creator may
   * assign it after building this listener.
   */
  public final Ref.ObjectRef loadingHolder;

  public WebViewLoadListener(
      UpgradeStoreFragment host,
      Ref.ObjectRef holder) {
    super();
    this.host = host;
    this.loadingHolder = holder;
  }

  @Override
  public final void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    UpgradeStoreBinding binding = host.binding;
    // A null binding throws, so onPageFinished must not arrive after the binding is cleared.
    if (binding == null) {
      KotlinRuntime.throwUninitialized("_bindding");
      throw null;
    }
    ((WebView) binding.primaryView).setVisibility(View.VISIBLE);
    Dialog loading = (LoadingDialog) loadingHolder.element;
    // The dismiss step is skipped when no loading dialog was ever stored.
    if (loading != null) {
      loading.dismiss();
    }
  }
}
