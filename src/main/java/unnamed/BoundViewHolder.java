package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Menu row holder: MenuItemAdapter sets its bound position and creation time and picks its style. */
public abstract class BoundViewHolder extends RecyclerView.ViewHolder {
    public int position;
    public long boundTime;

    public BoundViewHolder(View view) {
        super(view);
    }

    public abstract void applyNormalStyle();

    public abstract void applyAlternatedStyle();

    public abstract void applyFocusedStyle();
}
