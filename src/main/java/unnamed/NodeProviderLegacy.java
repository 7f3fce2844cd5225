/*
 * Adapts a TrackLabelFormatter to the platform AccessibilityNodeProvider. Node creation and focus
 * lookup return compat node infos unwrapped to platform ones, and actions pass through unchanged.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** Platform node provider that forwards to a mode-3 TrackLabelFormatter. */
public class NodeProviderLegacy extends AccessibilityNodeProvider {
    public final TrackLabelFormatter provider;

    public NodeProviderLegacy(TrackLabelFormatter provider) {
        this.provider = provider;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat info = provider.getItemViewAt(virtualViewId);
        // A null compat info stays null, telling the platform there is no such virtual view.
        return info == null ? null : info.unwrap();
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return provider.performCommand(virtualViewId, action, arguments);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        AccessibilityNodeInfoCompat info = provider.findItemView(focus);
        // Same null handling as createAccessibilityNodeInfo.
        return info == null ? null : info.unwrap();
    }
}
