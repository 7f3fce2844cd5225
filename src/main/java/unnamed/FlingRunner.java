/*
 * Animates a fling on a channel list. start queues this runnable for the next animation frame, and
 * each frame scrolls by the change in the scroller's Y until the scroller finishes, then settles
 * the list.
 */
package unnamed;

import android.widget.OverScroller;

/** Drives a fling of a channel list frame by frame, then lets the list settle. */
public final class FlingRunner implements Runnable {
    public final ChannelContainerView view;
    public final OverScroller scroller;
    public int lastFlingY;

    public FlingRunner(ChannelContainerView view) {
        this.view = view;
        this.scroller = new OverScroller(view.getContext());
    }

    public final void start() {
        // Removing the pending run first keeps only one run queued, so calling start twice does
        // not scroll twice in one frame.
        this.view.removeCallbacks(this);
        this.view.postOnAnimation(this);
    }

    @Override
    public final void run() {
        if (this.scroller.computeScrollOffset()) {
            int y = this.scroller.getCurrY();
            // For example, with lastFlingY at 100 and getCurrY at 140, the list scrolls by 40.
            this.view.scrollBy(0, y - this.lastFlingY);
            this.lastFlingY = y;
            this.view.postOnAnimation(this);
        } else {
            this.view.settle();
        }
    }
}
