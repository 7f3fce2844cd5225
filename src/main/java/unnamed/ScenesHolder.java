package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** One day row of the scene list: its day key, its place among the days and its scenes. */
public final class ScenesHolder {
    public final ScenesViewHolder2 owner;
    public final int index;
    public final int day;
    public final List scenes;
    public View rootView;
    public int top;
    public RecyclerView recyclerView;

    public ScenesHolder(ScenesViewHolder2 owner, int index, int day, List scenes) {
        this.owner = owner;
        this.index = index;
        this.day = day;
        this.scenes = scenes;
    }
}
