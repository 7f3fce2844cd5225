/*
 * Finishes one animator-driven fragment effect. When the animation ends, it releases the view from
 * the container's transition and applies the operation's final state to the view when required. It
 * then tells the operation that this effect has finished, and logs the end if FragmentManager
 * verbose logging is on.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

public final class AnimationEndListener
extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final View view;
    public final boolean isPop;
    public final Operation operation;
    public final AnimationInfo animationInfo;

    public AnimationEndListener(ViewGroup viewGroup, View view, boolean bl, Operation operation, AnimationInfo animationInfo) {
        this.container = viewGroup;
        this.view = view;
        this.isPop = bl;
        this.operation = operation;
        this.animationInfo = animationInfo;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ViewGroup viewGroup = this.container;
        View view = this.view;
        // Called first, so the container no longer treats the view as transitioning when the state
        // below is applied.
        viewGroup.endViewTransition(view);
        boolean bl = this.isPop;
        Operation operation = this.operation;
        // The final state is applied on a pop or when finalState is 3; otherwise the view is left
        // as the animation left it.
        if (bl || operation.finalState == 3) {
            int n = operation.finalState;
            FragmentTransitionHelper.applyState(n, view, viewGroup);
        }
        AnimationInfo animationInfo = this.animationInfo;
        ((Operation)animationInfo.operationHolder.operation).onEffectFinished(animationInfo);
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has ended.");
        }
    }
}
