package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A c91 adapter's view holder; a is its item view. */
public class aa1 extends RecyclerView.ViewHolder {
    public final View a;

    public aa1(View view) {
        super(view);
        this.a = view;
    }
}
