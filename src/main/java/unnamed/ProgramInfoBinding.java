package unnamed;

import android.widget.FrameLayout;
import android.widget.TextView;

/** The views of the program-info screen: its frame and the playing assort and channel names. */
public final class ProgramInfoBinding {
    public final FrameLayout container;
    public final TextView assortView;
    public final TextView channelView;

    public ProgramInfoBinding(FrameLayout container, TextView assortView, TextView channelView) {
        this.container = container;
        this.assortView = assortView;
        this.channelView = channelView;
    }
}
