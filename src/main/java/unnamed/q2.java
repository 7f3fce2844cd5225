/*
 * Wraps an AccessibilityNodeInfoCompat for b2's d callback. It exposes the unwrapped platform node
 * as a and forwards action, class name, collection info and scrollable setters to the compat node.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** A node info handed to a b2 delegate; a is the platform node. */
public class q2 {
    public final AccessibilityNodeInfoCompat info;
    public final AccessibilityNodeInfo a;

    public q2(AccessibilityNodeInfoCompat info) {
        this.info = info;
        // Unwrapped once in the constructor, so a and info always refer to the same node.
        this.a = info.unwrap();
    }

    public void b(AccessibilityNodeInfoCompat.AccessibilityActionCompat action) {
        info.addAction(action);
    }

    public void h(String className) {
        info.setClassName(className);
    }

    public void i(Object collectionInfo) {
        info.setCollectionInfo(collectionInfo);
    }

    public void l(boolean scrollable) {
        info.setScrollable(scrollable);
    }
}
