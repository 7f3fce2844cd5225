package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The message-log screen: a list of timed messages, appended as they come. */
public final class MessageLogFragment extends BaseFragment {
    public BorderedFrameLayout binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new MessageAdapter());
        frame.addView(recyclerView);
        binding = new BorderedFrameLayout(frame, recyclerView);
        return frame;
    }
}
