/*
 * Finishes a caption swap animation for an IndicatorViewController. At start the incoming caption
 * view is made visible at zero alpha, so it begins fully transparent. At end the controller's
 * captionState takes errorTextViewId and its animator reference is cleared. The outgoing view is
 * then hidden, and the incoming view's offset and alpha are reset.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class FadeAnimatorListener extends AnimatorListenerAdapter {
    public final TextView errorView;
    public final int errorTextViewId;
    public final int captionViewId;
    public final IndicatorViewController host;
    public final TextView captionView;

    public FadeAnimatorListener(IndicatorViewController controller,
                         int errorTextViewId,
                         TextView errorView,
                         int captionViewId,
                         TextView captionView) {
        this.host = controller;
        this.errorTextViewId = errorTextViewId;
        this.errorView = errorView;
        this.captionViewId = captionViewId;
        this.captionView = captionView;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (captionView != null) {
            captionView.setVisibility(View.VISIBLE);
            captionView.setAlpha(0f);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        host.captionState = errorTextViewId;
        host.captionAnimator = null;
        if (errorView != null) {
            errorView.setVisibility(View.INVISIBLE);
            // When captionViewId is 1 and the controller has an error view, that view's text is
            // also cleared after the outgoing view is hidden.
            if (captionViewId == 1 && host.errorView != null) {
                host.errorView.setText(null);
            }
        }
        // Resetting translation to 0 and alpha to 1 leaves the caption fully shown even if the
        // animation ended early.
        if (captionView != null) {
            captionView.setTranslationY(0f);
            captionView.setAlpha(1f);
        }
    }
}
