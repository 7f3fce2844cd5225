package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * onChanged has no effect, giving an observer that changes nothing.
 */
public final class NoOpAction extends RecyclerView.AdapterDataObserver {

    @Override
    public final void onChanged() {
    }
}
