/*
 * Holds the store upgrade screen's root, web view and text view.
 */
package unnamed;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

/** View binding of fragment_upgrade_store. */
public final class UpgradeStoreBinding {
    public final FrameLayout rootView;
    public final WebView primaryView;
    public final TextView secondaryView;

    /**
     * The parameter names differ from the fields: summaryWeb becomes primaryView and upgradeButton
     * becomes secondaryView.
     */
    public UpgradeStoreBinding(FrameLayout rootView, WebView summaryWeb, TextView upgradeButton) {
        this.rootView = rootView;
        this.primaryView = summaryWeb;
        this.secondaryView = upgradeButton;
    }
}
