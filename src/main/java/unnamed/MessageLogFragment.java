/*
 * Builds the records view in code: a frame holding a vertical list with a fresh MessageAdapter,
 * made focusable and given a key handler. Once the view exists, it observes logEntries of the
 * activity-scoped NetworkCheckViewModel and hands each update to a ResultHandler.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The network tester's records screen: the check log's timed messages, appended as they come. */
public final class MessageLogFragment extends BaseFragment {
    public BorderedFrameLayout binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new MessageAdapter());
        frame.addView(recyclerView);
        // Focusable so the list itself receives the key events that ScreenKeyHandler gets.
        recyclerView.setFocusable(true);
        recyclerView.setOnKeyListener(new ScreenKeyHandler(2, this));
        binding = new BorderedFrameLayout(frame, recyclerView);
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoping to requireActivity shares one view model with the activity's other fragments;
        // the view lifecycle owner stops updates once the view is destroyed, while the fragment
        // may live on.
        new ViewModelProvider(requireActivity()).get(NetworkCheckViewModel.class).logEntries
                .observe(getViewLifecycleOwner(), new ResultHandler(10, this)::apply);
    }
}
