/*
 * Gives short static names to the four compat scroll actions, for q2.b to add to a node: f
 * forward, g backward, j up, l down.
 */
package unnamed;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

/** The scroll actions a node offers. */
public final class j2 {
    public static final AccessibilityActionCompat f = AccessibilityActionCompat.ACTION_SCROLL_FORWARD;
    public static final AccessibilityActionCompat g = AccessibilityActionCompat.ACTION_SCROLL_BACKWARD;
    public static final AccessibilityActionCompat j = AccessibilityActionCompat.ACTION_SCROLL_UP;
    public static final AccessibilityActionCompat l = AccessibilityActionCompat.ACTION_SCROLL_DOWN;
}
