package unnamed;

import android.util.Log;
import android.view.View;

import com.jupitermedia.TvBoxIndependent.R;

/**
 * Runs once at the day row's first layout: records its top and marks the day laid out; the last
 * day to be marked hides the loading progress and scrolls to the anchor.
 */
public final class DayLayoutListener implements View.OnLayoutChangeListener {
    public final ScenesHolder holder;
    public final ScenesViewHolder2 owner;

    public DayLayoutListener(ScenesHolder holder, ScenesViewHolder2 owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        holder.top = view.getTop();
        boolean[] inflated = owner.inflated;
        inflated[holder.index] = true;
        for (boolean done : inflated) {
            if (!done) {
                return;
            }
        }
        View progress = owner.scrollView.getRootView().findViewById(R.id.scenes_loading_progress);
        if (progress != null && progress.getVisibility() != View.GONE) {
            progress.setVisibility(View.GONE);
        }
        Log.d("ScenesViewHolder", "anchorPoint: " + owner.anchor);
        owner.scrollToTime(owner.anchor);
    }
}
