package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** An accessibility action of a node, by id, with the label it is announced with. */
public final class AccessibilityActionWrapper {
    public final AccessibilityNodeInfo.AccessibilityAction action;

    public AccessibilityActionWrapper(int id, CharSequence label) {
        action = new AccessibilityNodeInfo.AccessibilityAction(id, label);
    }
}
