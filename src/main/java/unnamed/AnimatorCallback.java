/*
 * Animator listener that toggles the host target's animating flag. Type 0 sets it to true when the
 * animation starts, and type 1 sets it to false when it ends. Every other type, and the opposite
 * callback, falls through to AnimatorListenerAdapter's empty default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorCallback extends AnimatorListenerAdapter {
    public final AnimationHost host;
    public final int animationType;

    public AnimatorCallback(AnimationHost host, final int animationType) {
        super();
        this.animationType = animationType;
        this.host = host;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (animationType) {
            case 0 -> host.target.setAnimating(true);
            default -> super.onAnimationStart(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (animationType) {
            case 1 -> host.target.setAnimating(false);
            default -> super.onAnimationEnd(animation);
        }
    }
}
