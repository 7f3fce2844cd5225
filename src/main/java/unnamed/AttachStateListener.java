/*
 * Watches a view's attach and detach to add or remove listeners owned by another object. kind
 * chooses the owner type, and target holds the owner. On attach, only two kinds act: kind 1
 * registers a touch exploration listener, and kind 2 requests insets once and then unregisters
 * itself. On detach, the listener undoes registrations: global layout listeners for the two popup
 * kinds, and touch exploration listeners for kind 1 and the two hide-on-scroll behaviors.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

import java.lang.reflect.Field;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * The owner of the managed listeners, whose type depends on kind. A wrong pairing fails with a
     * ClassCastException at the first callback.
     */
    public final Object target;
    public final int kind;

    public AttachStateListener(int i, Object obj) {
        super();
        kind = i;
        target = obj;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 1:
                TouchExplorationLayout layout = (TouchExplorationLayout) obj;
                AccessibilityManager accessibilityManager = layout.accessibilityManager;
                // Registration needs a listener, an accessibility manager and a layout still
                // attached. If any of them is missing, nothing is registered.
                if (layout.touchExplorationListener != null && accessibilityManager != null && layout.isAttachedToWindow()) {
                    accessibilityManager.addTouchExplorationStateChangeListener(layout.touchExplorationListener);
                    return;
                }
                return;
            // Runs once: the listener removes itself before asking view2 for new insets, so later
            // attaches do not repeat the request. view2 is target, not the view passed in.
            case 2:
                View view2 = (View) obj;
                view2.removeOnAttachStateChangeListener(this);
                Field field = ViewReflection.cachedField;
                view2.requestApplyInsets();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        View view2 = view;
        int i = kind;
        Object obj = target;
        switch (i) {
            case 0:
                ListPopup listPopup = (ListPopup) obj;
                // removeGlobalOnLayoutListener throws IllegalStateException on a ViewTreeObserver
                // that is no longer alive. A dead observer is therefore first replaced with the
                // detaching view's current one.
                ViewTreeObserver viewTreeObserver = listPopup.treeObserver;
                if (viewTreeObserver != null) {
                    if (!viewTreeObserver.isAlive()) {
                        listPopup.treeObserver = view2.getViewTreeObserver();
                    }
                    listPopup.treeObserver.removeGlobalOnLayoutListener(listPopup.globalLayoutListener);
                }
                // The listener removes itself after the cleanup, so one registration handles at
                // most one detach.
                view2.removeOnAttachStateChangeListener(this);
                return;
            case 1:
                // Removes the layout's touch exploration listener when both it and the
                // accessibility manager exist. The field stays set, so a later attach can register
                // the same listener again.
                TouchExplorationLayout layout = (TouchExplorationLayout) obj;
                AccessibilityManager.TouchExplorationStateChangeListener TouchExplorationStateChangeListener = layout.touchExplorationListener;
                if (TouchExplorationStateChangeListener != null) {
                    AccessibilityManager accessibilityManager = layout.accessibilityManager;
                    if (accessibilityManager != null) {
                        accessibilityManager.removeTouchExplorationStateChangeListener(TouchExplorationStateChangeListener);
                        return;
                    }
                    return;
                }
                return;
            // Kind 2 acts only on attach and ignores detach.
            case 2:
                break;
            case 3:
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) obj;
                // The behavior's listener and manager are library fields, read through
                // LibraryAccess.
                AccessibilityManager.TouchExplorationStateChangeListener TouchExplorationListener = LibraryAccess.get(hideBottomViewOnScrollBehavior, HideBottomViewOnScrollBehavior.class, "touchExplorationListener");
                if (TouchExplorationListener != null) {
                    AccessibilityManager accessibilityManager2 = LibraryAccess.get(hideBottomViewOnScrollBehavior, HideBottomViewOnScrollBehavior.class, "accessibilityManager");
                    if (accessibilityManager2 != null) {
                        accessibilityManager2.removeTouchExplorationStateChangeListener(TouchExplorationListener);
                        // Clearing the field after removal means a second detach finds null and
                        // skips the manager call.
                        LibraryAccess.set(hideBottomViewOnScrollBehavior, HideBottomViewOnScrollBehavior.class, "touchExplorationListener", null);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                // Same steps as kind 3, for HideViewOnScrollBehavior.
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) obj;
                AccessibilityManager.TouchExplorationStateChangeListener TouchExplorationListener2 = LibraryAccess.get(hideViewOnScrollBehavior, HideViewOnScrollBehavior.class, "touchExplorationListener");
                if (TouchExplorationListener2 != null) {
                    AccessibilityManager accessibilityManager3 = LibraryAccess.get(hideViewOnScrollBehavior, HideViewOnScrollBehavior.class, "accessibilityManager");
                    if (accessibilityManager3 != null) {
                        accessibilityManager3.removeTouchExplorationStateChangeListener(TouchExplorationListener2);
                        LibraryAccess.set(hideViewOnScrollBehavior, HideViewOnScrollBehavior.class, "touchExplorationListener", null);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Same cleanup as kind 0, for a ModalPopup.
                ModalPopup modalPopup = (ModalPopup) obj;
                ViewTreeObserver viewTreeObserver2 = modalPopup.treeObserver;
                if (viewTreeObserver2 != null) {
                    if (!viewTreeObserver2.isAlive()) {
                        modalPopup.treeObserver = view2.getViewTreeObserver();
                    }
                    modalPopup.treeObserver.removeGlobalOnLayoutListener(modalPopup.globalLayoutListener);
                }
                view2.removeOnAttachStateChangeListener(this);
                return;
        }
    }
}
