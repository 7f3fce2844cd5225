package unnamed;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

/** A fragment that, while showsDialog, shows its view in its dialog instead of a container. */
public abstract class BaseDialogFragment extends Fragment {
    public boolean showsDialog = true;
    public Dialog dialog;
}
