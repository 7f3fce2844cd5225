package unnamed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Menu list that takes the whole EPG config through setMenu and shows its part in setData.
 */
public abstract class ChannelBaseView extends AnimatedRecyclerView {
    public final LayoutHelper layoutHelper = new LayoutHelper(this);

    public ChannelBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setData(EpgConfig data);

    public final void setMenu(EpgConfig menu) {
        this.setData(menu);
    }

    /** Moves to position at once and hands callback the holder once it is laid out. */
    public final void jumpTo(int position, Delegate callback) {
        this.scrollToPosition(position);
        this.post(() -> callback.invoke(this.findViewHolderForAdapterPosition(position)));
    }
}
