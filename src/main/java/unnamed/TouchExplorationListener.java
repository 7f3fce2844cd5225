/*
 * Lets one listener class serve both Material hide-on-scroll behaviors by using an integer mode to
 * pick which behavior type to cast to when the callback fires.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

/**
 * When touch exploration turns on while the behavior has the view scrolled away, this slides it back.
 * Turning it off does nothing.
 */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final int mode;
    public final CoordinatorLayout.Behavior behavior;
    public final View view;

    /**
     * mode must match the behavior's class: 0 for HideBottomViewOnScrollBehavior, anything else
     * for HideViewOnScrollBehavior. Otherwise the cast in the callback throws ClassCastException.
     */
    public TouchExplorationListener(CoordinatorLayout.Behavior behavior, View view, int mode) {
        this.mode = mode;
        this.behavior = behavior;
        this.view = view;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        int i = mode;
        final View child = view;
        CoordinatorLayout.Behavior target = behavior;
        // Mode 0 drives a HideBottomViewOnScrollBehavior, any other mode a HideViewOnScrollBehavior.
        switch (i) {
            case 0:
                final HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) target;
                // This returns early when exploration is being turned off, or when the bottom view
                // is not scrolled down and so is already showing.
                if (!enabled || !hideBottomViewOnScrollBehavior.isScrolledDown()) {
                    return;
                }
                // slideUp brings the bottom-anchored view back on screen for the given child.
                hideBottomViewOnScrollBehavior.slideUp(child);
                return;
            default:
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) target;
                // This applies the same rule to the general behavior, which uses isScrolledOut and
                // slideIn in place of the bottom-specific calls.
                if (enabled && hideViewOnScrollBehavior.isScrolledOut()) {
                    hideViewOnScrollBehavior.slideIn(child);
                    return;
                }
                return;
        }
    }
}
