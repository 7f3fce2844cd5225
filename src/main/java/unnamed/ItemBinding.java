package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of the scene progress screen (SceneProgressFragment). */
public final class ItemBinding {
    public final View root;
    public final LinearLayout content;
    public final View focusButton;
    public final FrameLayout progress;
    public final FrameLayout progressBevel;
    public final FrameLayout progressBody;
    public final TextView progressText;
    public final TextView startTimeText;
    public final TextView endTimeText;
    public final TextView timeDiscount;
    public final TextView title;
    public final View touchPanel;
    public final FrameLayout waitingBar;

    public ItemBinding(View root, LinearLayout content, View focusButton, FrameLayout progress,
            FrameLayout progressBevel, FrameLayout progressBody, TextView progressText, TextView startTimeText,
            TextView endTimeText, TextView timeDiscount, TextView title, View touchPanel, FrameLayout waitingBar) {
        this.root = root;
        this.content = content;
        this.focusButton = focusButton;
        this.progress = progress;
        this.progressBevel = progressBevel;
        this.progressBody = progressBody;
        this.progressText = progressText;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.timeDiscount = timeDiscount;
        this.title = title;
        this.touchPanel = touchPanel;
        this.waitingBar = waitingBar;
    }
}
