/*
 * Reacts when the controller's show/hide animator finishes. A cancelled run changes nothing. An
 * uncancelled run ending at value 0.0 resets the controller to state 0; any other end value sets
 * animationState 2 and redraws the host view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public final class AnimatorCancelTracker extends AnimatorListenerAdapter {
    public final ScrollbarController owner;
    /**
     * Set by onAnimationCancel and cleared by the next onAnimationEnd, so only that one end
     * callback is skipped.
     */
    public boolean cancelled = false;

    public AnimatorCancelTracker(ScrollbarController controller) {
        this.owner = controller;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        boolean wasCancelled = this.cancelled;
        ScrollbarController controller = this.owner;
        if (wasCancelled) {
            this.cancelled = false;
            return;
        }
        ValueAnimator valueAnimator = controller.showHideAnimator;
        // Both animationState and the controller state go back to 0 only when the animator's last
        // value is exactly 0.0.
        if (((Float) valueAnimator.getAnimatedValue()).floatValue() == 0.0f) {
            controller.animationState = 0;
            controller.setState(0);
            return;
        }
        controller.animationState = 2;
        controller.hostView.invalidate();
    }
}
