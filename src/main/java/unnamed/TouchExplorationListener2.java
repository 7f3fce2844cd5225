/*
 * When touch exploration changes, hides iconView from accessibility (2,
 * IMPORTANT_FOR_ACCESSIBILITY_NO) while it is on and restores it (1, YES) when it is off, only if
 * inputView exists with input type 0.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class TouchExplorationListener2 implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final ControlPanel owner;

    public TouchExplorationListener2(ControlPanel controlPanel) {
        owner = controlPanel;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        if (owner.inputView != null) {
            TextView textView = owner.inputView;
            if (textView.getInputType() != 0) {
                return;
            }
            owner.iconView.setImportantForAccessibility(z ? 2 : 1);
        }
    }
}
