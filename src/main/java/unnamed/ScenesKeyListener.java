/*
 * Handles D-pad keys for one scene item in a grid of day rows, where each row holds a horizontal
 * list of scenes. On key-up, the four arrow keys are consumed. On key-down, up and down are
 * consumed only past the first or last row, so in-range moves are left to the framework. Left and
 * right on key-down move focus to the neighbouring scene in the row and are always consumed.
 */
package unnamed;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ScenesKeyListener implements View.OnKeyListener {
    public final ScenesViewHolder2 adapter;
    public final int position;
    public final ScenesHolder holder;

    public ScenesKeyListener(int position, ScenesHolder scenesHolder, ScenesViewHolder2 scenesAdapter) {
        this.position = position;
        this.holder = scenesHolder;
        this.adapter = scenesAdapter;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        int position = this.position;
        ScenesHolder scenesHolder = this.holder;
        ScenesViewHolder2 scenesAdapter = this.adapter;
        // Key codes 19-22 are the D-pad up, down, left and right keys
        if (event.getAction() == 1) {
            switch (keyCode) {
                case 19:
                case 20:
                case 21:
                case 22:
                    return true;

                default:
                    return false;
            }
        }
        // Any action other than ACTION_DOWN (0) is left unhandled.
        if (event.getAction() != 0) {
            return false;
        }
        switch (keyCode) {
            case 19:
            case 20:
                // For example, row index 0 with up gives -1, so the key is consumed and focus
                // stays put. Index 2 of 5 rows with down gives 3, which is in range, so false lets
                // normal focus search move.
                int to = scenesHolder.index + (keyCode == 19 ? -1 : 1);
                // With no day views the upper bound is -1, so every target is out of range and the
                // key is consumed.
                return !(to >= 0 && to <= scenesAdapter.dayViews.size() - 1);

            case 21:
            case 22:
                int to2 = position + (keyCode == 21 ? -1 : 1);
                Log.d("ScenesViewHolder", "onKeyListener: to position: " + to2 + ", last position: " + (scenesHolder.scenes.size() - 1));
                // Moves off either end of the row are consumed without doing anything.
                if (to2 < 0 || to2 > scenesHolder.scenes.size() - 1) {
                    return true;
                }
                FragmentUtils.logValue(to2, "moveToPosition: ", "ScenesViewHolder");
                RecyclerView recyclerView = scenesHolder.recyclerView;
                View linearLayoutManager = null;
                RecyclerView.LayoutManager m = recyclerView != null ? recyclerView.getLayoutManager() : null;
                if (m != null) {
                    // findViewByPosition returns null when the target item is not currently laid
                    // out.
                    linearLayoutManager = m.findViewByPosition(to2);
                }
                // If the target view is absent or refuses focus, the target scene is recorded on
                // the owner as selectedScene instead.
                if (linearLayoutManager == null || !linearLayoutManager.requestFocus()) {
                    scenesHolder.owner.selectedScene = (TimeRange) scenesHolder.scenes.get(to2);
                }
                RecyclerView recyclerView2 = scenesHolder.recyclerView;
                m = recyclerView2 != null ? recyclerView2.getLayoutManager() : null;
                if (m != null) {
                    // Scrolls to the target whether or not focus succeeded; with no RecyclerView
                    // or layout manager, nothing is focused or scrolled.
                    m.scrollToPosition(to2);
                }
                return true;

            default:
                return false;
        }
    }
}
