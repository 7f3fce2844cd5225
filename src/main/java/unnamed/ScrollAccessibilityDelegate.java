/*
 * Accessibility delegate whose behaviour is fixed by kind at construction. Kinds 0, 1 and 2, and
 * any other value, only adjust the node info after the base initialization. Kind 3 casts the view
 * to NestedScrollView and presents it as a ScrollView. It uses the view's scroll range, read
 * through LibraryAccess calling getScrollRange by name, when filling events, building node info
 * and handling page-scroll actions. Kind 3 throws ClassCastException for any other view type.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public final class ScrollAccessibilityDelegate extends b2 {

    public final int kind;

    public ScrollAccessibilityDelegate(final int kind) {
        this.kind = kind;
    }

    @Override
    public void c(final View view, final AccessibilityEvent accessibilityEvent) {
        switch (this.kind) {
            case 3:
                super.c(view, accessibilityEvent);
                final NestedScrollView nestedScrollView = (NestedScrollView) view;
                accessibilityEvent.setClassName(ScrollView.class.getName());
                // The event is scrollable only when the range is above zero; a view whose content
                // fits reports not scrollable, with a max scroll Y of 0.
                accessibilityEvent.setScrollable(LibraryAccess.<Integer>call(nestedScrollView, NestedScrollView.class, "getScrollRange") > 0);
                accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
                accessibilityEvent.setMaxScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setMaxScrollY(LibraryAccess.<Integer>call(nestedScrollView, NestedScrollView.class, "getScrollRange"));
                break;
            default:
                super.c(view, accessibilityEvent);
                break;
        }
    }

    @Override
    public final void d(final View view, final q2 info) {
        switch (this.kind) {
            // Kinds 0 and 2 run the same steps: base node setup followed by info.i(null).
            case 0:
                this.a.onInitializeAccessibilityNodeInfo(view, info.a);
                info.i(null);
                break;

            case 1:
                this.a.onInitializeAccessibilityNodeInfo(view, info.a);
                info.l(false);
                break;

            case 2:
                this.a.onInitializeAccessibilityNodeInfo(view, info.a);
                info.i(null);
                break;

            case 3:
                this.a.onInitializeAccessibilityNodeInfo(view, info.a);
                final NestedScrollView nestedScrollView = (NestedScrollView) view;
                info.h(ScrollView.class.getName());
                // A disabled view or a zero range adds no actions here. With range 500, scrollY 0
                // adds only j2.f and j2.l, scrollY 500 adds only j2.g and j2.j, and scrollY 200
                // adds all four.
                if (nestedScrollView.isEnabled()) {
                    final int scrollRange = LibraryAccess.<Integer>call(nestedScrollView, NestedScrollView.class, "getScrollRange");
                    if (scrollRange > 0) {
                        info.l(true);
                        if (nestedScrollView.getScrollY() > 0) {
                            info.b(j2.g);
                            info.b(j2.j);
                        }
                        if (nestedScrollView.getScrollY() < scrollRange) {
                            info.b(j2.f);
                            info.b(j2.l);
                        }
                    }
                }
                break;

            // Any kind outside 0 to 3 hides the node by marking the wrapped AccessibilityNodeInfo
            // as not visible to the user.
            default:
                final AccessibilityNodeInfo nodeInfo = info.a;
                this.a.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                nodeInfo.setVisibleToUser(false);
                break;
        }
    }

    @Override
    public boolean g(final View view, final int n, final Bundle bundle) {
        switch (kind) {
            case 3:
                // The base handler is tried first; only actions it does not consume reach the
                // page-scroll logic.
                boolean handled = super.g(view, n, bundle);

                if (handled) return true;

                NestedScrollView nestedScrollView = (NestedScrollView) view;
                if (!nestedScrollView.isEnabled()) return false;

                int viewportHeight = nestedScrollView.getHeight();
                android.graphics.Rect tempRect = new android.graphics.Rect();

                // The visible rect height replaces the view height only when the view is
                // untransformed and partly on screen, so a clipped view pages by the height
                // actually shown.
                if (nestedScrollView.getMatrix().isIdentity()
                        && nestedScrollView.getGlobalVisibleRect(tempRect)) {
                    viewportHeight = tempRect.height();
                }

                if (n == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD
                        || n == android.R.id.accessibilityActionScrollDown) {

                    int usableHeight = viewportHeight
                            - nestedScrollView.getPaddingBottom()
                            - nestedScrollView.getPaddingTop();

                    // Forward example: scrollY 100, height 800 and padding 20 top and bottom give
                    // a usable height of 760; with range 500 the target is min(860, 500) = 500, a
                    // scroll of 400.
                    int targetScrollY = Math.min(
                            nestedScrollView.getScrollY() + usableHeight,
                            LibraryAccess.<Integer>call(nestedScrollView, NestedScrollView.class, "getScrollRange")
                    );

                    if (targetScrollY != nestedScrollView.getScrollY()) {
                        // A dx of minus scrollX also returns any horizontal offset to 0 while
                        // paging.
                        NestedScrollCompat.smoothScrollBy(nestedScrollView,
                                0 - nestedScrollView.getScrollX(),
                                targetScrollY - nestedScrollView.getScrollY(),
                                true
                        );
                        return true;
                    }

                } else if (n == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD
                        || n == android.R.id.accessibilityActionScrollUp) {

                    int usableHeight = viewportHeight
                            - nestedScrollView.getPaddingBottom()
                            - nestedScrollView.getPaddingTop();

                    // Backward paging clamps at 0: from scrollY 300 with a usable height of 760
                    // the target is 0, a scroll of -300.
                    int targetScrollY = Math.max(
                            nestedScrollView.getScrollY() - usableHeight,
                            0
                    );

                    if (targetScrollY != nestedScrollView.getScrollY()) {
                        NestedScrollCompat.smoothScrollBy(nestedScrollView,
                                0 - nestedScrollView.getScrollX(),
                                targetScrollY - nestedScrollView.getScrollY(),
                                true
                        );
                        return true;
                    }
                }
                // Reached when the view is already at the limit in the requested direction, or
                // when the action is neither a forward nor a backward scroll, so the action is
                // reported as not handled.
                return false;

            default:
                return super.g(view, n, bundle);
        }
    }
}
