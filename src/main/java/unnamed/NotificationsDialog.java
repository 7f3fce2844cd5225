/*
 * Dialog that steps through a list of notification links and loads each link's URL into a WebView.
 * onCreate binds the views and listeners, so showNextNotification can only run after it. Each call
 * advances index, loads the page, shows the progress frame and disables the check box. Once the
 * list is exhausted, the call dismisses the dialog instead.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jupitermedia.TvBoxIndependent.R;

import java.util.List;

public final class NotificationsDialog extends Dialog {
    /**
     * Created in the constructor with this dialog and attached to the WebView in onCreate.
     */
    public final NotificationWebViewClient webViewClient;
    public final List<MenuLink> notifications;
    /**
     * -1 means nothing has been shown yet, so the first showNextNotification call shows element 0.
     */
    public int index;
    public View foregroundView;
    public WebView webView;
    public CheckBox notNotifyCheckBox;
    public TextView nextTextView;
    public boolean loaded;

    public NotificationsDialog(final HomeActivity activity, final List<MenuLink> notifications) {
        super(activity);
        notifications.getClass();
        this.notifications = notifications;
        this.index = -1;
        this.webViewClient = new NotificationWebViewClient(this, 0);
    }

    public final void showNextNotification() {
        List<MenuLink> notifications = this.notifications;
        // Every call logs the whole list, not only the entry about to be shown.
        for (MenuLink menu : notifications) {
            Log.d("NotificationsDialog", "==> notifications: id=" + menu.id +
                    " url=" + menu.url);
        }

        final int idx = index + 1;
        // Example: with 2 links and index 1, idx is 2, so the dialog closes and index stays 1. An
        // empty list closes on the first call.
        if (idx >= notifications.size()) {
            this.dismiss();
            return;
        }

        MenuLink menu = notifications.get(idx);
        // index only advances when an entry exists, so it always names the link loaded last.
        index = idx;

        // A null url throws in concat below.
        String uri = menu.url;
        Log.d("NotificationsDialog", "==> notification uri: ".concat(uri));
        WebView webView = this.webView;
        // The views are assigned only in onCreate. A call before that throws.
        if (webView == null) {
            KotlinRuntime.throwUninitialized("_webview");
            throw null;
        }
        webView.loadUrl(uri);

        View foregroundView = this.foregroundView;
        if (foregroundView == null) {
            KotlinRuntime.throwUninitialized("_foregroundView");
            throw null;
        }
        // The progress frame is shown and the check box disabled while the page loads.
        foregroundView.setVisibility(View.VISIBLE);

        View checkBox = this.notNotifyCheckBox;
        if (checkBox == null) {
            KotlinRuntime.throwUninitialized("_notNotifyChk");
            throw null;
        }
        checkBox.setEnabled(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.dialog_notification);
        // Not cancelable, so the back key and outside touches do not close it; only dismiss does.
        setCancelable(false);
        View viewById = findViewById(R.id.progress_view_frame);
        // Throws a NullPointerException right away if the layout lacks the view.
        viewById.getClass();
        this.foregroundView = viewById;
        View wv = findViewById(R.id.content_wvw);
        wv.getClass();
        WebView webView = (WebView) wv;
        this.webView = webView;
        // JavaScript is enabled for every notification page loaded.
        webView.getSettings().setJavaScriptEnabled(true);
        webView = this.webView;
        if (webView == null) {
            KotlinRuntime.throwUninitialized("_webview");
            throw null;
        }
        webView.setWebViewClient(webViewClient);
        View checkBox = findViewById(R.id.unnotify_ckb);
        checkBox.getClass();
        this.notNotifyCheckBox = (CheckBox) checkBox;
        View nextTv = findViewById(R.id.ok_tvw);
        nextTv.getClass();
        this.nextTextView = (TextView) nextTv;
        CheckBox checkBox2 = this.notNotifyCheckBox;
        if (checkBox2 == null) {
            KotlinRuntime.throwUninitialized("_notNotifyChk");
            throw null;
        }
        checkBox2.setOnFocusChangeListener(new FocusListener(2, checkBox2, checkBox2));
        // Checked-state changes go to a listener that holds this dialog.
        checkBox2.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        nextTv = nextTextView;
        if (nextTv == null) {
            KotlinRuntime.throwUninitialized("_nextTextView");
            throw null;
        }
        // Clicks on the next text view go to a listener that holds this dialog.
        nextTv.setOnClickListener(new ClickListener(9, this));
        this.setOnShowListener(new NotificationShowListener(this));
    }

    @Override
    public final void onStop() {
        // Only logs; the WebView is not released here.
        Log.d("NotificationsDialog", "==> webkit closed");
        super.onStop();
    }
}
