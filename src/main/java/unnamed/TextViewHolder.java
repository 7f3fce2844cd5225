/*
 * A RecyclerView holder that keeps the item view and its title TextView, so binding code can set
 * the text without a lookup.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class TextViewHolder extends ViewHolder {

    public TextViewHolder(View view, TextView videoItem) {
        super(view);
        this.titleView = videoItem;
    }

    public final TextView titleView;
}
