/*
 * Routes each compat accessibility callback through an overridable method. Subclasses change the
 * event, node-info or action handling by overriding c, d or g, and can call super to keep the
 * framework default.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * An AccessibilityDelegateCompat whose event (c), node info (d) and action (g) callbacks default to the
 * platform's default delegate a.
 */
public class b2 extends AccessibilityDelegateCompat {
    public final View.AccessibilityDelegate a = new View.AccessibilityDelegate();

    public void c(View host, AccessibilityEvent event) {
        a.onInitializeAccessibilityEvent(host, event);
    }

    public void d(View host, q2 info) {
        a.onInitializeAccessibilityNodeInfo(host, info.a);
    }

    public boolean g(View host, int action, Bundle args) {
        return a.performAccessibilityAction(host, action, args);
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        c(host, event);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // Wrapping in q2 hands d the unwrapped platform node as info.a, which the framework
        // delegate takes.
        d(host, new q2(info));
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Whether the action was handled comes straight from g.
        return g(host, action, args);
    }
}
