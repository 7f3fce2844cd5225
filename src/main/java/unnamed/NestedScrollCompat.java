package unnamed;

import androidx.core.widget.NestedScrollView;

/** NestedScrollView's own smooth scroll by a delta, optionally as a nested scroll. */
public final class NestedScrollCompat {
    public static void smoothScrollBy(NestedScrollView view, int dx, int dy, boolean withNestedScrolling) {
        LibraryAccess.call(view, NestedScrollView.class, "smoothScrollBy",
                new Class<?>[] {int.class, int.class, int.class, boolean.class}, dx, dy, 250, withNestedScrolling);
    }
}
