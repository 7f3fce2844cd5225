package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Child access on a list view, for hit tests over its laid-out rows. */
public final class LayoutHelper {
    public final ViewGroup parent;

    public LayoutHelper(ViewGroup parent) {
        this.parent = parent;
    }

    public final int childCount() {
        return this.parent.getChildCount();
    }

    public final View childAt(int index) {
        return this.parent.getChildAt(index);
    }
}
