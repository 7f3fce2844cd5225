/*
 * Builds a plain ListView as its whole view. visibility is kept in a field so it can be set before
 * the view exists, and updateVisibility applies it afterwards.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/** A channel list overlay stepped by UP/DOWN; index counts the steps and wraps around the list. */
public final class ChannelMenuFragment extends BaseFragment {
    public int visibility = View.GONE;
    public int index;
    public ListView adapter;

    /**
     * Java's % keeps the sign of index, so a negative result is shifted up: index -1 with 5 rows
     * gives 4. An empty list gives 0.
     */
    public final int getSelectedIndex() {
        int count = adapter.getCount();
        int i = count > 0 ? index % count : 0;
        return i < 0 ? i + count : i;
    }

    /**
     * onCreateView must have run first, because adapter is null until then.
     */
    public final void updateVisibility() {
        adapter.setVisibility(visibility);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        adapter = new ListView(inflater.getContext());
        adapter.setVisibility(visibility);
        return adapter;
    }
}
