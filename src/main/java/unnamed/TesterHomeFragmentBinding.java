/*
 * Holds the tester home screen's views, built once by TesterHomeFragment.onCreateView after every
 * view exists.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatra.networktester.ui.DeviceContentLayout;

/** The views of the tester home screen. */
public final class TesterHomeFragmentBinding {
    public final ConstraintLayout rootLayout;
    public final DeviceContentLayout deviceContent;
    public final TextView hintText;
    public final RecyclerView resultList;
    public final TextView stoppedNotice;
    public final TextView checkingView;
    public final TextView backView;

    /**
     * Only stores the references. TesterHomeFragment drops its binding in onDestroyView, so these
     * views belong to a single view lifetime.
     */
    public TesterHomeFragmentBinding(ConstraintLayout rootLayout, DeviceContentLayout deviceContent, TextView hintText,
            RecyclerView resultList, TextView stoppedNotice, TextView checkingView, TextView backView) {
        this.rootLayout = rootLayout;
        this.deviceContent = deviceContent;
        this.hintText = hintText;
        this.resultList = resultList;
        this.stoppedNotice = stoppedNotice;
        this.checkingView = checkingView;
        this.backView = backView;
    }
}
