package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;
import android.widget.LinearLayout;

/** A layout that listens for touch exploration changes while it is attached to a window. */
public class TouchExplorationLayout extends LinearLayout {
    public final AccessibilityManager accessibilityManager;
    public AccessibilityManager.TouchExplorationStateChangeListener touchExplorationListener;

    public TouchExplorationLayout(Context context) {
        super(context);
        accessibilityManager = context.getSystemService(AccessibilityManager.class);
    }
}
