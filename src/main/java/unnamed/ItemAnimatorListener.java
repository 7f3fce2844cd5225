/*
 * Listens to one item view's property animation and, when it ends, restores the view and reports
 * the item finished to its ChangeAnimator. mode picks which item of the ChangeRecord this listener
 * stands for: 0 the old item, any other value the new item.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ItemAnimatorListener extends AnimatorListenerAdapter {

    public final ChangeAnimator itemAnimator;
    public final ChangeRecord info;
    public final ViewPropertyAnimator viewAnimator;
    public final View view;
    public final int mode;

    public ItemAnimatorListener(ChangeAnimator itemAnimator, ChangeRecord info, ViewPropertyAnimator viewAnimator, View view, int mode) {
        this.mode = mode;
        this.itemAnimator = itemAnimator;
        this.info = info;
        this.viewAnimator = viewAnimator;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0: {
                // Both start branches only call getClass on the animator, which fails fast when it
                // is null; nothing else happens at start.
                itemAnimator.getClass();
                break;
            }
            default: {
                itemAnimator.getClass();
                break;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0: {
                // Detaching the listener first stops this callback from running again when the
                // same ViewPropertyAnimator is used later.
                viewAnimator.setListener(null);
                // Alpha and translation go back to their resting values so the view does not keep
                // the animated fade and offsets.
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                ChangeAnimator oldPage = this.itemAnimator;
                ChangeRecord info = this.info;
                // The item is reported finished before it leaves runningAnimations, and
                // finishIfDone then checks whether anything is still running.
                oldPage.dispatchFinished(info.oldItem);
                itemAnimator.runningAnimations.remove(info.oldItem);
                itemAnimator.finishIfDone();
                break;
            }
            default: {
                viewAnimator.setListener(null);
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                ChangeAnimator oldPage = this.itemAnimator;
                ChangeRecord info = this.info;
                oldPage.dispatchFinished(info.newItem);
                itemAnimator.runningAnimations.remove(info.newItem);
                itemAnimator.finishIfDone();
                break;
            }
        }
    }
}
