/*
 * Adjusts the accessibility node info and events of several Material widgets from one delegate
 * class. kind picks the widget type, and target holds the widget. Each case in
 * onInitializeAccessibilityNodeInfo first lets originalDelegate fill the node, then overrides or
 * adds fields, so the added values are not overwritten by the defaults. Kind 0 mirrors a
 * CheckableImageButton's checked state, kind 1 reports a button's place in a toggle group, kind 2
 * adds a labelled action for a picker toggle, and any other kind marks a navigation menu item.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;
import com.zalmemex.engine.R;

public final class AccessibilityDelegateWrapper extends AccessibilityDelegateCompat {
    /**
     * The widget or fragment the delegate describes, cast in each case to the type that kind
     * selects. A mismatched pair fails with a ClassCastException when the node is built.
     */
    public final Object target;
    public final int kind;

    /**
     * kind comes first and target second, and the pair stays fixed for the delegate's life.
     */
    public AccessibilityDelegateWrapper(int i, Object obj) {
        super();
        kind = i;
        target = obj;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        int childCount;
        AccessibilityNodeInfo accessibilityNodeInfo;
        int i = this.kind;
        Object obj = this.target;
        View.AccessibilityDelegate accessibilityDelegate = this.originalDelegate;
        switch (i) {
            case 0:
                accessibilityNodeInfo = nodeInfo.info;
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                CheckableImageButton checkableImageButton = (CheckableImageButton) obj;
                // Checkable and checked are copied from the button each time the node is built, so
                // the node shows the state at that moment.
                accessibilityNodeInfo.setCheckable(checkableImageButton.isCheckable());
                accessibilityNodeInfo.setChecked(checkableImageButton.isChecked());
                return;
            case 1:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) obj;
                int i2 = LibraryAccess.get(null, MaterialButtonToggleGroup.class, "DEF_STYLE_RES");
                boolean z = view instanceof MaterialButton;
                int i3 = 0;
                int i4 = -1;
                // Counts the visible MaterialButton children that come before view. For children
                // [A visible, B gone, C] with view C, the loop stops at C with index 1 because B
                // is skipped. If view is never found, the index stays -1.
                if (z) {
                    int i5 = 0;
                    while (true) {
                        childCount = materialButtonToggleGroup.getChildCount();
                        if (i3 < childCount) {
                            if (materialButtonToggleGroup.getChildAt(i3) == view) {
                                i4 = i5;
                                break;
                            }
                            if ((materialButtonToggleGroup.getChildAt(i3) instanceof MaterialButton) && materialButtonToggleGroup.getChildAt(i3).getVisibility() != View.GONE) {
                                i5++;
                            }
                            i3++;
                        } else {
                            break;
                        }
                    }
                }
                // The item info combines the button's checked state with the index counted above.
                nodeInfo.setCollectionItemInfo(CollectionItemInfoWrapper.obtain(((MaterialButton) view).isChecked(), 0, 1, i4, 1));
                return;
            case 2:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                PickerFragment pickerFragment = (PickerFragment) obj;
                // While the day view shows, the label offers year selection, and otherwise day
                // selection.
                if (pickerFragment.dayFrame.getVisibility() == View.VISIBLE) {
                    childCount = R.string.mtrl_picker_toggle_to_year_selection;
                } else {
                    childCount = R.string.mtrl_picker_toggle_to_day_selection;
                }
                nodeInfo.addAction(new AccessibilityActionWrapper(16, pickerFragment.getString(childCount)));
                return;
            default:
                accessibilityNodeInfo = nodeInfo.info;
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) obj;
                // The checkable flag is read from the item view's checkable field through
                // LibraryAccess.
                accessibilityNodeInfo.setCheckable(LibraryAccess.<Boolean>get(navigationMenuItemView, NavigationMenuItemView.class, "checkable"));
                String string = navigationMenuItemView.getResources().getString(R.string.item_view_role_description);
                // The role description is stored as a node extra under this key, taking its text
                // from the item_view_role_description string resource.
                accessibilityNodeInfo.getExtras().putCharSequence("AccessibilityNodeInfo.roleDescription", string);
                return;
        }
    }

    /**
     * Only kind 0 adds to the event, setting its checked flag from the CheckableImageButton. Every
     * other kind keeps the default population.
     */
    @Override
    public void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (kind) {
            case 0:
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                accessibilityEvent.setChecked(((CheckableImageButton) target).isChecked());
                return;
            default:
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }
}
