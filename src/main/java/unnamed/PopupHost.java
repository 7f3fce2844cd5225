package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/** A menu popup shown against an anchor view, watching the anchor's layout while shown. */
public abstract class PopupHost {
    public View anchorView;
    public ViewTreeObserver treeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public abstract boolean isShowing();

    public abstract void dismiss();
}
