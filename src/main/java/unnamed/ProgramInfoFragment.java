/*
 * Builds its view in code as a frame holding a vertical column of two text views, assort above
 * channel, and keeps them in a ProgramInfoBinding. The menu model is taken from the activity's
 * ViewModelStore, so this fragment shares one instance with the other fragments of that activity.
 * Once the view exists, each PlayingState posted to menuState goes to a ResultHandler of kind 8
 * for this fragment.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

/** Shows the assort and channel of the channel that plays, following the menu's playing state. */
public final class ProgramInfoFragment extends BaseFragment {
    public static final ProgramInfoFactory FACTORY = new ProgramInfoFactory();

    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ProgramMenuViewModel.class),
            () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelProviderFactory());
    public ProgramInfoBinding binding;
    /**
     * Index into the items of currentGroup; starts at 0.
     */
    public int selectedIndex;

    /** The menu's channel at selectedIndex, or null. */
    public final PlayingState getSelectedPlaying() {
        EpgConfig group = ((ProgramMenuViewModel) viewModel.getValue()).currentGroup();
        // getOrNull gives null for an index out of range, e.g. selectedIndex 5 in a menu of three
        // channels.
        return group != null ? (PlayingState) CollectionsKt.getOrNull(group.items, selectedIndex) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        LinearLayout column = new LinearLayout(inflater.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        TextView assortView = new TextView(inflater.getContext());
        TextView channelView = new TextView(inflater.getContext());
        column.addView(assortView);
        column.addView(channelView);
        frame.addView(column);
        binding = new ProgramInfoBinding(frame, assortView, channelView);
        return frame;
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view's lifecycle owner removes the observer when the view is
        // destroyed, so a recreated view does not end up with two.
        ResultHandler handler = new ResultHandler(8, this);
        ((ProgramMenuViewModel) viewModel.getValue()).menuState.observe(getViewLifecycleOwner(), handler::apply);
    }
}
