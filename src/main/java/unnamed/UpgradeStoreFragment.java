/*
 * Builds an upgrade screen made of a web view, which loads update text from a server, and a button
 * whose label and store type depend on the package name and the configured channel. onCreateView
 * inflates the layout and binds the two required views. If either view is missing, it logs a
 * failure and returns null. Otherwise it picks the store type, builds the update-text URL with
 * device and version query parameters, and loads it while a loading dialog is shown. The dialog is
 * handed to the WebViewLoadListener through a shared Ref holder. The button gets a click listener
 * bound to this fragment, and it takes the initial focus.
 */
package unnamed;

import android.app.Application;
import android.app.Dialog;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jupitermedia.TvBoxIndependent.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class UpgradeStoreFragment extends BaseFragment {
    public static final String AMAZON_STORE_URL = "amzn://apps/android?p=com.example.streamapp";
    public StoreType storeType = StoreType.GOOGLE;
    public UpgradeStoreBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        View root = inflater.inflate(R.layout.fragment_upgrade_store, null, false);

        // id tracks which view is being looked up, so the failure path at the end can name the
        // missing one.
        int id = R.id.summary_wv;
        WebView summaryWv = (WebView) ResultUtils.findChild(root, R.id.summary_wv);
        if (summaryWv != null) {
            id = R.id.upgrade_form_store_btn;
            TextView upgradeBtn = (TextView) ResultUtils.findChild(root, R.id.upgrade_form_store_btn);
            if (upgradeBtn != null) {
                binding = new UpgradeStoreBinding((FrameLayout) root, summaryWv, upgradeBtn);

                String packageName = requireContext().getPackageName();
                // A matching package name picks the first store type. Any other package falls
                // through to the channel check, where the channel "WLTV" picks that type and every
                // other channel keeps the default type.
                if (Intrinsics.areEqual(packageName, "com.example.streamapp")) {
                    storeType = StoreType.AMAZON;
                    ((TextView) binding.secondaryView).setText("亚马逊升级");
                } else {
                    Application app = AppContext.application;
                    if (Intrinsics.areEqual(AppContext.channel, "WLTV")) {
                        storeType = StoreType.WLTV;
                        ((TextView) binding.secondaryView).setText("App 市场升级");
                    } else {
                        storeType = StoreType.GOOGLE;
                        ((TextView) binding.secondaryView).setText("Google升级");
                    }
                }


                // 设置URL并加载webview
                Ref.ObjectRef loadingState = new Ref.ObjectRef();
                // The listener receives loadingState before any dialog exists, and its element
                // stays null until the dialog is stored after loadUrl.
                WebViewLoadListener loadListener = new WebViewLoadListener(this, loadingState);

                // Swap the default host for the configured server host, if both can be parsed
                Uri serverUri = Uri.parse(MediaFactoryHub.baseUrl);
                String userTextUrl = "https://app.example/update_text.php";
                if (serverUri != null) {
                    String authority = serverUri.getAuthority();
                    if (authority != null) {
                        Uri defaultUri = Uri.parse("https://app.example/update_text.php");
                        if (defaultUri != null) {
                            String defaultAuthority = defaultUri.getAuthority();
                            if (defaultAuthority != null) {
                                userTextUrl = "https://app.example/update_text.php".replace(defaultAuthority, authority);
                            }
                        }
                    }
                }
                // Every builder step is null-checked, so any null result leaves finalUrl null. In
                // that case nothing is loaded and no dialog is shown.
                String finalUrl = null;
                Uri baseUri = Uri.parse(userTextUrl);
                if (baseUri != null) {
                    Uri.Builder uriBuilder = baseUri.buildUpon();
                    if (uriBuilder != null) {
                        Application application = AppContext.application;
                        // Three query parameters are appended in order. With version code 42, for
                        // example, the URL ends with ?android_id=<id>&version_code=42&html=true.
                        uriBuilder = uriBuilder.appendQueryParameter("android_id", NetworkUtils.getAndroidId(AppContext.getContext()));
                        if (uriBuilder != null) {
                            uriBuilder = uriBuilder.appendQueryParameter("version_code", String.valueOf(NetworkUtils.getVersionCode(AppContext.getContext())));
                            if (uriBuilder != null) {
                                uriBuilder = uriBuilder.appendQueryParameter("html", "true");
                                if (uriBuilder != null) {
                                    Uri uri = uriBuilder.build();
                                    if (uri != null) {
                                        finalUrl = uri.toString();
                                    }
                                }
                            }
                        }
                    }
                }

                // The client is set before loadUrl so that it receives the callbacks for this
                // load. The wide-viewport and overview settings make the page fit the view width.
                if (finalUrl != null) {
                    ((WebView) binding.primaryView).setWebViewClient(loadListener);
                    ((WebView) binding.primaryView).loadUrl(finalUrl);
                    ((WebView) binding.primaryView).getSettings().setUseWideViewPort(true);
                    ((WebView) binding.primaryView).getSettings().setLoadWithOverviewMode(true);

                    // The dialog is shown once the load has started, and only then is it placed
                    // into the shared holder the listener reads.
                    Dialog dialog = new LoadingDialog(requireContext());
                    dialog.show();
                    loadingState.element = dialog;
                }

                FocusHighlighter clickFocusChangeListener = new FocusHighlighter(2);
                ClickListener clickListener = new ClickListener(18, this);
                ((TextView) binding.secondaryView).setOnClickListener(clickListener);
                ((TextView) binding.secondaryView).setOnFocusChangeListener(clickFocusChangeListener);
                ((TextView) binding.secondaryView).requestFocus();
                return (FrameLayout) binding.rootView;
            }
        }

        // Reached when either required view is missing. id names the lookup that failed, and the
        // method returns null instead of a view.
        String resourceName = root.getResources().getResourceName(id);
        FailureLog.fail("Missing required view with ID: ".concat(resourceName));
        return null;
    }
}
