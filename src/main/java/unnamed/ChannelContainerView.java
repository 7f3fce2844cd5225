/*
 * Custom touch handling for a vertically scrolling view: it tracks one active pointer, turns
 * finger movement into scrollBy calls once a touch slop is crossed, and on release either starts a
 * fling through flingRunner or calls the subclass's settle(). The scroll state is kept in
 * scrollState, where 0 is idle (set on down and after settling), 1 is dragging and 2 is flinging.
 * Each event is copied into velocityTracker so the release velocity can be measured. Subclasses
 * only supply settle(), which runs when a release is too slow to fling.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.widget.OverScroller;

public abstract class ChannelContainerView extends ChannelBaseView {
    /**
     * Cleared by every non-move action, so the first move of a gesture re-anchors lastY at the
     * current finger position instead of using a stale one.
     */
    public volatile boolean hasLastY;
    public int activePointerId;
    public float lastY;
    public final LazyValue maxVelocity;
    public final LazyValue minVelocity;
    public int scrollState;
    /**
     * Drives the fling: the release path resets its lastFlingY, starts its OverScroller and calls
     * start(); setScrollState cancels it through its view and scroller.
     */
    public final FlingRunner flingRunner;
    public final ScrollStateHolder scrollStateHolder;
    public final VelocityTracker velocityTracker;
    public final LazyValue touchSlop;
    /**
     * Set only on ACTION_UP, where the event is added to the tracker before computing velocity, so
     * the shared addMovement at the end of onTouchEvent skips it rather than adding it twice.
     */
    public boolean touchReleased;

    public ChannelContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = new LazyValue(new ChannelLazyInitializer(this, 0));
        this.minVelocity = new LazyValue(new ChannelLazyInitializer(this, 1));
        this.maxVelocity = new LazyValue(new ChannelLazyInitializer(this, 2));
        this.velocityTracker = VelocityTracker.obtain();
        this.flingRunner = new FlingRunner(this);
        this.scrollStateHolder = new ScrollStateHolder(0);
    }

    /**
     * Each of these three getters unboxes the Number held by its LazyValue to an int.
     */
    private final int getMaxVelocity() {
        return ((Number) this.maxVelocity.getValue()).intValue();
    }

    private final int getMinVelocity() {
        return ((Number) this.minVelocity.getValue()).intValue();
    }

    private final int getTouchSlop() {
        return ((Number) this.touchSlop.getValue()).intValue();
    }

    /**
     * Any change to a state other than 2 removes the runner's posted callbacks and aborts its
     * scroller, so dropping back to idle or dragging always stops a running fling; setting the
     * same state again does nothing.
     */
    private final void setScrollState(int state) {
        if (this.scrollState != state) {
            this.scrollState = state;
            if (state != 2) {
                FlingRunner runner = this.flingRunner;
                runner.view.removeCallbacks(runner);
                OverScroller scroller = runner.scroller;
                if (scroller != null) {
                    scroller.abortAnimation();
                }
            }
        }
    }

    /**
     * Called on release when the clamped fling velocity is zero, just before the state returns to
     * idle.
     */
    public abstract void settle();

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event != null) {
            int action = event.getAction();
            if (action != MotionEvent.ACTION_MOVE) {
                this.hasLastY = false;
            }
            this.touchReleased = false;
            int pointerIndex = event.getActionIndex();
            // A copy is fed to the velocity tracker and recycled at the end; the early return for
            // a missing pointer recycles it too.
            MotionEvent velocityEvent = MotionEvent.obtain(event);
            int actionType = event.getActionMasked();
            if (actionType != MotionEvent.ACTION_DOWN) {
                float yVelocity = 0.0f;
                switch (actionType) {
                    case MotionEvent.ACTION_UP:
                        Log.d("ChannelCntTouch", "==> ACTION_UP");
                        this.velocityTracker.addMovement(velocityEvent);
                        this.touchReleased = true;
                        // Velocity is in pixels per second (the 1000 unit) and capped at the
                        // maximum; it is negated so that a finger moving up gives a positive
                        // value, matching the sign of dy in the move branch.
                        this.velocityTracker.computeCurrentVelocity(1000, getMaxVelocity());
                        float velocityY = -this.velocityTracker.getYVelocity(this.activePointerId);
                        Log.d("ChannelContainer", "velocity: " + velocityY);
                        // Below the minimum speed the fling is dropped: with a minimum of 50, a
                        // velocity of -30 gives 0 and leads to settle(); a faster velocity is
                        // clamped to plus or minus the maximum and truncated to an int.
                        int position = (int) (Math.abs(velocityY) < ((float) getMinVelocity()) ? yVelocity : Math.max(-getMaxVelocity(), Math.min((int) velocityY, getMaxVelocity())));
                        if (position != 0) {
                            FlingRunner runner = this.flingRunner;
                            runner.lastFlingY = 0;
                            runner.view.setScrollState(2);
                            OverScroller scroller = runner.scroller;
                            if (scroller != null) {
                                // Unbounded limits let the fling run freely in both directions;
                                // only the y velocity is non-zero.
                                scroller.fling(0, 0, 0, position, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
                            }
                            runner.start();
                        } else {
                            settle();
                            setScrollState(0);
                        }
                        VelocityTracker releasedTracker = this.velocityTracker;
                        if (releasedTracker != null) {
                            releasedTracker.clear();
                            break;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int foundPointerIndex = event.findPointerIndex(this.activePointerId);
                        // If the active pointer is no longer in the event, the event is reported
                        // as not handled.
                        if (foundPointerIndex < 0) {
                            Log.e("ChannelCntTouch", "Error processing scroll; pointer index for id " + this.activePointerId + ", " + foundPointerIndex);
                            velocityEvent.recycle();
                            return false;
                        }
                        if (!this.hasLastY) {
                            // The 0.5f offset is applied to every y reading, so differences
                            // between readings are unaffected.
                            this.lastY = event.getY(foundPointerIndex) + 0.5f;
                            this.hasLastY = true;
                        }
                        float y = event.getY(foundPointerIndex) + 0.5f;
                        float previousY = this.lastY;
                        float dy = previousY - y;
                        Log.d("ChannelCntTouch", "==> action move: y: " + y + ", lastY: " + previousY + ", dy: " + dy);
                        // Until dragging starts, lastY stays at the anchor, so dy is the total
                        // distance since the gesture began, not the step since the last move.
                        if (this.scrollState != 1) {
                            boolean startScroll = false;
                            if (Math.abs(dy) > getTouchSlop()) {
                                if (dy > 0.0f) {
                                    // The slop is taken off so scrolling starts from the slop
                                    // boundary without a jump: with a slop of 8, dy = 30 scrolls
                                    // by 22.
                                    dy -= getTouchSlop();
                                } else {
                                    dy += getTouchSlop();
                                }
                                startScroll = true;
                            }
                            if (startScroll) {
                                setScrollState(1);
                            }
                        }
                        if (this.scrollState == 1) {
                            // lastY advances only while dragging, so each later move scrolls by
                            // just its own step.
                            this.lastY = y;
                            scrollBy(0, (int) dy);
                            break;
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        VelocityTracker cancelledTracker = this.velocityTracker;
                        if (cancelledTracker != null) {
                            cancelledTracker.clear();
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        Log.d("ChannelCntTouch", "Channel pointer down");
                        this.activePointerId = event.getPointerId(pointerIndex);
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        Log.d("ChannelCntTouch", "==> ACTION_POINTER_UP");
                        if (event.getPointerId(pointerIndex) == this.activePointerId) {
                            // When the active pointer lifts, tracking moves to whichever of
                            // pointer indices 0 and 1 is the other one, and lastY is reset to
                            // avoid a jump.
                            this.activePointerId = event.getPointerId(pointerIndex == 0 ? 1 : 0);
                            this.lastY = event.getY() + 0.5f;
                            break;
                        }
                        break;
                }
            } else {
                setScrollState(0);
                // A new gesture makes the first pointer active and stops any fling through the
                // idle state.
                this.activePointerId = event.getPointerId(0);
                Log.d("ChannelCntTouch", "Channel action down");
            }
            if (!this.touchReleased) {
                this.velocityTracker.addMovement(velocityEvent);
            }
            velocityEvent.recycle();
        }
        // Every event is consumed except a move whose active pointer cannot be found.
        return true;
    }
}
