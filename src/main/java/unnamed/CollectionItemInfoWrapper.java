package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** Builds the collection position of a node: its row and column, and whether it is selected. */
public final class CollectionItemInfoWrapper {
    public static AccessibilityNodeInfo.CollectionItemInfo obtain(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        return AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected);
    }
}
