/*
 * Static helpers that read an Animator's total duration and seek an AnimatorSet to a play time.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

public abstract class AnimatorUtils {
    public static long getTotalDuration(Animator anim) {
        return anim.getTotalDuration();
    }

    /**
     * The argument must be an AnimatorSet, or the cast throws ClassCastException.
     */
    public static void setCurrentPlayTime2(Animator set, long playTime) {
        ((AnimatorSet) set).setCurrentPlayTime(playTime);
    }
}
