/*
 * Keeps a direct reference to each view of one screen so callers need no repeated view lookups;
 * the constructor only stores each argument in its matching field.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of fragment_scene_progress; touchPanel may be null. */
public final class ItemBinding {
    /**
     * Every field is final, so a binding points at the same views for its whole life.
     */
    public final View root;
    public final LinearLayout content;
    public final View ctrlUpBtn;
    public final FrameLayout progress;
    public final FrameLayout progressBevel;
    public final FrameLayout progressBody;
    public final TextView progressText;
    public final TextView startTime;
    public final TextView stopTime;
    public final TextView timeDiscount;
    public final TextView title;
    public final View touchPanel;
    public final FrameLayout waitingBar;

    /**
     * Arguments must come in field order; several are the same type, such as the five TextViews
     * and the FrameLayouts, so passing two in the wrong order still compiles but binds each field
     * to the wrong view.
     */
    public ItemBinding(View root, LinearLayout content, View ctrlUpBtn, FrameLayout progress, FrameLayout progressBevel,
            FrameLayout progressBody, TextView progressText, TextView startTime, TextView stopTime,
            TextView timeDiscount, TextView title, View touchPanel, FrameLayout waitingBar) {
        this.root = root;
        this.content = content;
        this.ctrlUpBtn = ctrlUpBtn;
        this.progress = progress;
        this.progressBevel = progressBevel;
        this.progressBody = progressBody;
        this.progressText = progressText;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.timeDiscount = timeDiscount;
        this.title = title;
        // Stored as given, null included, since nothing here checks it; callers must test it
        // before use.
        this.touchPanel = touchPanel;
        this.waitingBar = waitingBar;
    }
}
