/*
 * Drives a SwipeDismissBehavior's horizontal swipe through ViewDragHelper, reading and writing the
 * behavior's private fields through LibraryAccess. onViewCaptured records the pointer and the
 * starting left edge. clampViewPositionHorizontal limits movement by swipe direction, and
 * onViewPositionChanged fades the view with distance. onViewReleased chooses between dismissing
 * and returning, then settles there. activePointerId ties one drag to one pointer until release.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissDragCallback extends ViewDragHelper.Callback {
    /**
     * -1 means no pointer holds the view. It is set on capture and reset on release.
     */
    public int activePointerId;
    public final SwipeDismissBehavior behavior;
    /**
     * Left edge at capture. Every distance and settle target is measured from it.
     */
    public int initialLeft;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        // Fractions of the view width at which fading starts and ends, read from the behavior at
        // every move.
        float startDistance = view.getWidth() * LibraryAccess.<Float>get(this.behavior, SwipeDismissBehavior.class, "alphaStartSwipeDistance");
        float endDistance = view.getWidth() * LibraryAccess.<Float>get(this.behavior, SwipeDismissBehavior.class, "alphaEndSwipeDistance");
        float distance = Math.abs(left - this.initialLeft);
        // The view is opaque up to the start distance and fully transparent from the end distance
        // on; in between, alpha falls linearly. e.g. width 400 with fractions 0.1 and 0.6 gives 40
        // and 240, so a 140 drag yields 1 - 100/200 = 0.5.
        if (distance <= startDistance) {
            view.setAlpha(1.0f);
        } else if (distance >= endDistance) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((distance - startDistance) / (endDistance - startDistance))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        boolean dismiss;
        int targetLeft;
        this.activePointerId = -1;
        int childWidth = child.getWidth();
        // A fling is judged by velocity sign and swipe direction; a release with no velocity is
        // judged by distance.
        if (xvel != 0.0f) {
            boolean isRtl = child.getLayoutDirection() == 1;
            int direction = LibraryAccess.<Integer>get(this.behavior, SwipeDismissBehavior.class, "swipeDirection");
            // Direction 2 dismisses on a fling either way. Direction 0 dismisses only on a fling
            // toward the end side (right in LTR, left in RTL). Direction 1 dismisses only on a
            // fling toward the start side. Any other value never dismisses.
            if (direction == 2) {
                dismiss = true;
            } else {
                if (direction == 0) {
                    dismiss = isRtl ? xvel < 0.0f : xvel > 0.0f;
                } else if (direction == 1) {
                    dismiss = isRtl ? xvel > 0.0f : xvel < 0.0f;
                } else {
                    dismiss = false;
                }
            }
        } else {
            int offset = child.getLeft() - this.initialLeft;
            // Half the width, rounded; e.g. a width of 300 needs a drag of 150 or more to dismiss.
            int threshold = Math.round(child.getWidth() * 0.5f);
            dismiss = Math.abs(offset) >= threshold;
        }
        if (dismiss) {
            // The view slides one full width right for a non-negative velocity with the view at or
            // right of its start, and one full width left otherwise.
            if (xvel >= 0.0f && child.getLeft() >= this.initialLeft) {
                targetLeft = this.initialLeft + childWidth;
            } else {
                targetLeft = this.initialLeft - childWidth;
            }
        } else {
            targetLeft = this.initialLeft;
        }
        // settleCapturedViewAt returns true while movement remains, so SettleRunnable is posted
        // for the next animation frame with the dismiss decision. When the view is already at the
        // target, a dismissal notifies the listener directly.
        if (LibraryAccess.<ViewDragHelper>get(this.behavior, SwipeDismissBehavior.class, "viewDragHelper").settleCapturedViewAt(targetLeft, child.getTop())) {
            SettleRunnable dismissRunnable = new SettleRunnable(this.behavior, child, dismiss);
            child.postOnAnimation(dismissRunnable);
        } else if (dismiss) {
            SwipeDismissBehavior.OnDismissListener listener = LibraryAccess.<SwipeDismissBehavior.OnDismissListener>get(this.behavior, SwipeDismissBehavior.class, "listener");
            if (listener != null) {
                listener.onDismiss(child);
            }
        }
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left, int dx) {
        boolean isRtl = view.getLayoutDirection() == 1;
        int direction = LibraryAccess.<Integer>get(this.behavior, SwipeDismissBehavior.class, "swipeDirection");
        // Direction 0 allows movement only toward the end side, direction 1 only toward the start
        // side, each up to one width; any other value allows one width either way. e.g. LTR,
        // initialLeft 0, width 300, direction 0: left -50 clamps to 0 and 400 clamps to 300.
        if (direction == 0) {
            if (isRtl) {
                int start = this.initialLeft;
                return Math.min(Math.max(start - view.getWidth(), left), this.initialLeft);
            }
            int start = this.initialLeft;
            return Math.min(Math.max(start, left), view.getWidth() + start);
        }
        if (direction == 1) {
            if (isRtl) {
                int start = this.initialLeft;
                return Math.min(Math.max(start, left), view.getWidth() + start);
            }
            int start = this.initialLeft;
            return Math.min(Math.max(start - view.getWidth(), left), this.initialLeft);
        }
        int start = this.initialLeft;
        return Math.min(Math.max(start - view.getWidth(), left), this.initialLeft + view.getWidth());
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        // Returning the current top keeps the view from moving vertically.
        return child.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        // A non-zero range lets ViewDragHelper treat the view as horizontally draggable.
        return view.getWidth();
    }

    @Override
    public final void onViewCaptured(View view, int activePointerId) {
        this.activePointerId = activePointerId;
        this.initialLeft = view.getLeft();
        ViewParent parent = view.getParent();
        // The behavior's requestingDisallowInterceptTouchEvent flag is raised only around the
        // parent call, so the behavior can tell this request came from itself. The flag is cleared
        // right after.
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            LibraryAccess.set(swipeDismissBehavior, SwipeDismissBehavior.class, "requestingDisallowInterceptTouchEvent", true);
            parent.requestDisallowInterceptTouchEvent(true);
            LibraryAccess.set(swipeDismissBehavior, SwipeDismissBehavior.class, "requestingDisallowInterceptTouchEvent", false);
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        int capturedPointerId = this.activePointerId;
        // A second pointer cannot capture while another one holds the view, and
        // canSwipeDismissView must also allow the view.
        return (capturedPointerId == -1 || capturedPointerId == pointerId) && this.behavior.canSwipeDismissView(child);
    }
}
