package unnamed;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The views of the message-log screen: its frame and the list of messages. */
public final class BorderedFrameLayout {
    public final FrameLayout root;
    public final RecyclerView recyclerView;

    public BorderedFrameLayout(FrameLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
