package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The old and new holders of one item change. */
public class ChangeRecord {
    public RecyclerView.ViewHolder oldItem;
    public RecyclerView.ViewHolder newItem;
}
