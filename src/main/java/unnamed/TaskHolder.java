/*
 * Holds the six views of the upgrade screen so code reaches them without lookups.
 */
package unnamed;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** View binding of fragment_upgrade_dj. */
public final class TaskHolder {
    public final LinearLayout a;
    public final ProgressBar b;
    public final TextView c;
    public final TextView d;
    public final WebView e;
    public final TextView f;

    /**
     * Each argument lands in the field of its position: root in a, the progress bar in b, and so
     * on to the upgrade button in f.
     */
    public TaskHolder(LinearLayout root, ProgressBar downloadProgress, TextView progressHint, TextView summaryText, WebView summaryWeb, TextView upgradeButton) {
        this.a = root;
        this.b = downloadProgress;
        this.c = progressHint;
        this.d = summaryText;
        this.e = summaryWeb;
        this.f = upgradeButton;
    }
}
