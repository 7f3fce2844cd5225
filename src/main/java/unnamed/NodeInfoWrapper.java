/*
 * Forwards collection item info and actions to the wrapped platform node info, unwrapping each
 * action wrapper to its platform action first.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** An accessibility node info being filled in for a view. */
public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo itemInfo) {
        info.setCollectionItemInfo(itemInfo);
    }

    public void addAction(AccessibilityActionWrapper action) {
        info.addAction(action.action);
    }
}
