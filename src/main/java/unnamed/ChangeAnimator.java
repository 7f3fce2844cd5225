package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;

/** An item animator that tracks its running change animations. */
public abstract class ChangeAnimator extends SimpleItemAnimator {
    public final ArrayList runningAnimations = new ArrayList();

    public void dispatchFinished(RecyclerView.ViewHolder holder) {
        dispatchAnimationFinished(holder);
    }

    /** Reports all animations finished once none runs any more. */
    public void finishIfDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
