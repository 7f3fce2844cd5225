/*
 * Wraps a RecyclerView with coroutine-driven scrolling to a chosen item position and records the
 * bounds from the last layout that changed. scrollToCenter and scrollToIfNeeded both pick a
 * position and then go through animateTo. animateTo keeps at most one scroll job alive: it cancels
 * the previous job stored in scrollJob before launching a new one in the owning fragment's
 * lifecycle scope. Callers can register focus and cancel callbacks through the accessor pairs.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

public abstract class AnimatedRecyclerView extends RecyclerView {
    public static final int NONE;

    /**
     * Unique per instance, taken from View.generateViewId in the constructor, so two instances
     * never share a token.
     */
    public final int token;
    /**
     * Job of the most recent animateTo call; the next call reads it to cancel a scroll still in
     * progress.
     */
    public Job scrollJob;
    public Integer focusedPosition;
    public Delegate onItemFocus;
    public Action onCanceled;
    public boolean keyFrozen;
    /**
     * Bounds recorded by onLayout only when the layout actually changed; the setters can also
     * overwrite them directly.
     */
    public int afterLayoutLeft;
    public int afterLayoutTop;
    public int afterLayoutRight;
    public int afterLayoutBottom;

    static {
        NONE = 0;
    }

    public final int getToken() {
        return this.token;
    }

    public final Action getOnCanceled() {
        return this.onCanceled;
    }

    public final void setOnCanceled(Action callback) {
        this.onCanceled = callback;
    }

    public final Delegate getOnItemFocus() {
        return this.onItemFocus;
    }

    public final void setOnItemFocus(Delegate delegate) {
        this.onItemFocus = delegate;
    }

    public final int getAfterLayoutLeft() {
        return this.afterLayoutLeft;
    }

    public final void setAfterLayoutLeft(int left) {
        this.afterLayoutLeft = left;
    }

    public final int getAfterLayoutTop() {
        return this.afterLayoutTop;
    }

    public final void setAfterLayoutTop(int top) {
        this.afterLayoutTop = top;
    }

    public final int getAfterLayoutRight() {
        return this.afterLayoutRight;
    }

    public final void setAfterLayoutRight(int right) {
        this.afterLayoutRight = right;
    }

    public final int getAfterLayoutBottom() {
        return this.afterLayoutBottom;
    }

    public final void setAfterLayoutBottom(int bottom) {
        this.afterLayoutBottom = bottom;
    }

    public AnimatedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.token = android.view.View.generateViewId();
    }

    public final void setKeyFrozen(boolean frozen) {
        this.keyFrozen = frozen;
    }

    public final void scrollToCenter() {
        Integer zero = 0;
        // A non-null target from TimeoutUtil wins; otherwise the midpoint of the visible range is
        // used.
        Integer target = TimeoutUtil.getTargetPosition(this);
        int position;
        if (target != null) {
            position = target;
        } else {
            // The layout manager must be a LinearLayoutManager or null; any other type makes this
            // cast throw ClassCastException.
            LinearLayoutManager layoutManager = (LinearLayoutManager) this.getLayoutManager();
            BillingErrorEvent range;
            if (layoutManager != null) {
                Integer firstPosition = layoutManager.findFirstVisibleItemPosition();
                Integer lastPosition = layoutManager.findLastVisibleItemPosition();
                range = new BillingErrorEvent(firstPosition, lastPosition);
            } else {
                range = new BillingErrorEvent(zero, zero);
            }

            int start = ((Number) range.first).intValue();
            // Integer midpoint of the first and last visible positions, e.g. first 4 and last 9
            // give (9 + 4) / 2 = 6; with no layout manager both are 0, giving 0.
            position = (((Number) range.second).intValue() + start) / 2;
        }

        Callback2 fallback = new Callback2(8);
        this.animateTo(position, new ItemCallback(this, fallback, 0));
    }

    public final void animateTo(int position, Delegate callback) {
        // Cancelling the earlier job first stops two scroll coroutines from competing to reach
        // different positions.
        Job previousJob = this.scrollJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }

        BaseFragment owner = ViewUtils.findOwner(this);
        // Launching in the owner's lifecycleScope ties the scroll to that lifecycle, so the job is
        // cancelled when the owner is destroyed.
        Job job = CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(owner), null, null,
                new HolderAwaitCoroutine(this, position, owner, callback), 3);
        // The completion handler runs however the job ends: on success, on failure, or on
        // cancellation by a later animateTo.
        job.invokeOnCompletion((Function1) new ResultHandler(5, callback));
        this.scrollJob = job;
    }

    public final void scrollToIfNeeded(int position, Delegate callback) {
        Integer target = TimeoutUtil.getTargetPosition(this);
        // A null target always animates; otherwise the scroll is skipped when the requested
        // position already equals the current target.
        if (target == null || position != target.intValue()) {
            this.animateTo(position, new ItemCallback(this, callback, 1));
        }

    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds are recorded only on a real change, so re-layouts at the same size keep the last
        // stored values.
        if (changed) {
            this.afterLayoutLeft = left;
            this.afterLayoutTop = top;
            this.afterLayoutRight = right;
            this.afterLayoutBottom = bottom;
        }

    }
}
