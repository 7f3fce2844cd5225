package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

/** Slides a view out over one edge of its parent: the edge, the distance and the animation. */
public abstract class SlideDelegate {
    public abstract int getOuterSize(View view, ViewGroup.MarginLayoutParams params);

    public abstract int getSlideEdge();

    public abstract ViewPropertyAnimator slideView(View view, int distance);
}
