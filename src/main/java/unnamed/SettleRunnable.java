/*
 * Drives one settle animation of a swiped view: each run advances the behavior's drag helper and
 * reposts itself on the next animation frame while the view still moves, then reports the
 * dismissal.
 */
package unnamed;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

/** Steps a SwipeDismissBehavior's settling view each frame; once settled, a dismissed view is reported to the listener. */
public final class SettleRunnable implements Runnable {
    public final SwipeDismissBehavior behavior;
    public final View view;
    public final boolean dismiss;

    public SettleRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public void run() {
        ViewDragHelper helper = LibraryAccess.get(behavior, SwipeDismissBehavior.class, "viewDragHelper");
        // If no helper is obtained, the settle counts as finished at once.
        if (helper != null && helper.continueSettling(true)) {
            view.postOnAnimation(this);
        } else if (dismiss && behavior.getListener() != null) {
            behavior.getListener().onDismiss(view);
        }
    }
}
