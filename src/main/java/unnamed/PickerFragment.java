package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/** A date picker fragment that shows either its day grid (dayFrame) or a year list. */
public abstract class PickerFragment extends Fragment {
    public View dayFrame;
}
