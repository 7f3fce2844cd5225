package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/** A view's accessibility delegate whose subclasses fill node info through a NodeInfoWrapper on top of the default. */
public class AccessibilityDelegateCompat extends View.AccessibilityDelegate {
    public final View.AccessibilityDelegate originalDelegate = new View.AccessibilityDelegate();

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        onInitializeAccessibilityNodeInfo(host, new NodeInfoWrapper(info));
    }

    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper nodeInfo) {
        originalDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo.info);
    }
}
