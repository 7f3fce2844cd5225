/*
 * WebViewClient shared by two hosts and chosen by index. Index 0 treats host as a
 * NotificationsDialog, and any other index treats it as an UpgradeDjFragment. When a page
 * finishes, index 0 shows the web view, hides the foreground view and focuses nextTextView. It
 * then syncs notNotifyCheckBox with the stored notified ids for the current notification. The
 * other path hides a text view and shows the web view. Load errors are only logged for index 0;
 * for other indexes they set readyState to false.
 */
package unnamed;

import android.app.Application;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationWebViewClient extends WebViewClient {
    /**
     * 0 selects the NotificationsDialog behavior, and every other value, not only 1, selects the
     * UpgradeDjFragment behavior.
     */
    public final int index;
    /**
     * Each method casts host to the type its index implies, so a mismatched host and index throws
     * ClassCastException.
     */
    public final View.OnCreateContextMenuListener host;


    @Override
    public final void onPageFinished(WebView webView, String url) {
        switch(index)
        {
            case 0:
            super.onPageFinished(webView, url);
            Log.d("NotificationsDialog", "==> on page finished notification url: " + url);
            NotificationsDialog dialog = (NotificationsDialog) host;
            View pageView = dialog.webView;
            if (pageView == null) {
                // This call always throws, so the null assignment after it is never reached; the
                // same pattern guards each late-initialized view below.
                Intrinsics.throwUninitializedPropertyAccessException("_webview");
                pageView = null;
            }
            pageView.setVisibility(View.VISIBLE);
            View view = dialog.foregroundView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_foregroundView");
                view = null;
            }
            view.setVisibility(View.GONE);
            View textView = dialog.nextTextView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_nextTextView");
                textView = null;
            }
            textView.requestFocus();
            int position = dialog.index;
            List notifications = dialog.notifications;
            int size = notifications.size();
            // These guards skip the checkbox sync when the list is empty or the position is out of
            // range. For example, position 3 with 3 notifications returns and leaves the checkbox
            // untouched.
            if (size == 0) return;
            if (position < 0) return;
            if (position >= size) return;
            MenuLink menuLink = (MenuLink) notifications.get(position);
            Application application = AppContext.application;
            Set notifiedIds = AppContext.getNotifiedIds();
            CompoundButton appCompatCheckBox = dialog.notNotifyCheckBox;
            if (appCompatCheckBox == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_notNotifyChk");
                appCompatCheckBox = null;
            }
            // The checkbox is checked when this notification's id is already in the notified set.
            appCompatCheckBox.setChecked(notifiedIds.contains(menuLink.id));
            View checkBoxView = dialog.notNotifyCheckBox;
            if (checkBoxView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_notNotifyChk");
                checkBoxView = null;
            }
            // The checkbox is enabled only on this path, after the page has loaded and its state
            // has been synced.
            checkBoxView.setEnabled(true);
            return;
            case 1:
        }
        // Reached for index 1 and for every other index except 0, because case 0 always returns
        // first.
        super.onPageFinished(webView, url);
        UpgradeDjFragment fragment = (UpgradeDjFragment) host;
        // The holder's d field is cast to a TextView and hidden, and its e field is cast to the
        // WebView and shown.
        TaskHolder taskHolder = fragment._bindding;
        if (taskHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_bindding");
            taskHolder = null;
        }
        ((TextView) taskHolder.d).setVisibility(View.GONE);
        TaskHolder currentHolder = fragment._bindding;
        if (currentHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_bindding");
            currentHolder = null;
        }
        ((WebView) currentHolder.e).setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        switch(this.index)
        {
            case 0:
            // Returning false lets the WebView itself load every navigation in the notification
            // dialog.
            return false;
            case 1:
        }
        // Any index other than 0 uses the default WebViewClient decision.
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        switch(this.index)
        {
            case 0:
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            // Index 0 only logs the error and leaves the views as they were.
            Log.d("NotificationsDialog", "==> Page Error: " + webResourceError);
            return;
            case 1:
        }
        // A load error on the upgrade page sets readyState to false.
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        ((UpgradeDjFragment) host).readyState.setValue(Boolean.FALSE);
    }

    public NotificationWebViewClient(View.OnCreateContextMenuListener host, int index) {
        this.index = index;
        this.host = host;
    }
}
