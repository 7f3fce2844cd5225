/*
 * Slides a view off one of three sides, chosen by mode. For each mode it measures the view's
 * extent plus the margin on the side it leaves, reports an edge code, and animates a translation
 * by a given distance.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class SlideEdge extends SlideDelegate {
    public final int mode;

    public SlideEdge(int i) {
        this.mode = i;
    }

    @Override
    public final int getOuterSize(View view, ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.mode) {
            case 0:
                return view.getMeasuredHeight() + marginLayoutParams.bottomMargin;
            case 1:
                return view.getMeasuredWidth() + marginLayoutParams.leftMargin;
            default:
                return view.getMeasuredWidth() + marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final int getSlideEdge() {
        switch (this.mode) {
            case 0:
                // Modes 0, 1 and any other value map to edge codes 1, 2 and 0.
                return 1;
            case 1:
                return 2;
            default:
                return 0;
        }
    }

    @Override
    public final ViewPropertyAnimator slideView(View view, int distance) {
        switch (this.mode) {
            case 0:
                return view.animate().translationY(distance);
            case 1:
                // Mode 1 negates the distance, so a distance of 100 animates translationX to -100,
                // moving left.
                return view.animate().translationX(-distance);
            default:
                return view.animate().translationX(distance);
        }
    }
}
