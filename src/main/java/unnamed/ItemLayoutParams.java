package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The layout size of a list row. */
public final class ItemLayoutParams extends RecyclerView.LayoutParams {
    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
