/*
 * Animator and transition listener that suppresses layout of the view's parent while an animation
 * runs. When a forward animation finishes uncancelled, it passes targetVisibility to
 * AnimationCompat.setTopOffset for the view and redraws the parent. Suppression starts in the
 * constructor, is lifted at a forward end and on transition pause, and is reapplied on resume. A
 * reversed start resets the view with 0 instead. It is registered on a transition from
 * onTransitionStart until onTransitionEnd.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;

public final class ViewVisibilityAnimator extends AnimatorListenerAdapter implements TransitionListener {
  public boolean canceled = false;
  public final boolean enabled;
  public final ViewGroup parent;
  public boolean suppressed;
  public final int targetVisibility;
  public final View view;

  public ViewVisibilityAnimator(View view2, int i) {
    this.view = view2;
    this.targetVisibility = i;
    // The parent is captured once; if the view has no parent it stays null, and suppression and
    // invalidation are then skipped.
    this.parent = (ViewGroup) view2.getParent();
    this.enabled = true;
    this.setLayoutSuppressed(true);
  }

  @Override
  public final void onAnimationCancel(Animator animator) {
    this.canceled = true;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    // A cancelled animation leaves the view as it is, but layout suppression is still lifted
    // below.
    if (!this.canceled) {
      AnimationCompat.setTopOffset(this.view, this.targetVisibility);
      ViewGroup viewGroup = this.parent;
      if (viewGroup != null) {
        viewGroup.invalidate();
      }
    }
    this.setLayoutSuppressed(false);
  }

  @Override
  public final void onAnimationRepeat(Animator animator) {
  }

  @Override
  public final void onAnimationStart(Animator animator) {
  }

  public final void setLayoutSuppressed(boolean z) {
    // Acts only on a real change with a parent present; suppressed is updated only when
    // suppressLayout is actually called, so it mirrors the parent's state.
    if (this.enabled && this.suppressed != z) {
      ViewGroup viewGroup = this.parent;
      if (viewGroup != null) {
        this.suppressed = z;
        viewGroup.suppressLayout(z);
      }
    }
  }

  @Override
  public final void onAnimationEnd(Animator animator, boolean z) {
    // Reversed ends are skipped, so only a forward run applies the target and lifts suppression.
    if (!z) {
      if (!this.canceled) {
        AnimationCompat.setTopOffset(this.view, this.targetVisibility);
        ViewGroup viewGroup = this.parent;
        if (viewGroup != null) {
          viewGroup.invalidate();
        }
      }
      setLayoutSuppressed(false);
    }
  }

  @Override
  public final void onAnimationStart(Animator animator, boolean z) {
    // A reversed run begins by resetting the view with 0 and redrawing the parent.
    if (z) {
      AnimationCompat.setTopOffset(this.view, 0);
      ViewGroup viewGroup = this.parent;
      if (viewGroup != null) {
        viewGroup.invalidate();
      }
    }
  }

  @Override
  public final void onTransitionStart(Transition transition) {
    transition.addListener(this);
  }

  @Override
  public final void onTransitionPause() {
    // While paused, layout is allowed again and the view gets its target value; resume undoes
    // both.
    setLayoutSuppressed(false);
    if (!this.canceled) {
      AnimationCompat.setTopOffset(this.view, this.targetVisibility);
    }
  }

  @Override
  public final void onTransitionResume() {
    setLayoutSuppressed(true);
    if (!this.canceled) {
      AnimationCompat.setTopOffset(this.view, 0);
    }
  }

  @Override
  public final void onTransitionCancel(Transition transition) {
    throw null;
  }

  @Override
  public final void onTransitionEnd(Transition transition) {
    transition.removeListener(this);
  }

  @Override
  public final void onTransitionCapture(Transition transition) {
  }

  @Override
  public final void onTransitionPrepare(Transition transition) {
  }
}
