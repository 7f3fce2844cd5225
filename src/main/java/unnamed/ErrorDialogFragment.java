/*
 * Inflates the error dialog layout into a binding and ties two live data states to setters that
 * fill it. The setter built with kind 0 observes titleState and the one built with kind 1 observes
 * messageState, so each text appears only once its state holds a value.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.jupitermedia.TvBoxIndependent.R;

/** Shows an error's title and message over the content view; each shows once its state is set. */
public final class ErrorDialogFragment extends BaseFragment {
    public static boolean isShown;
    public final MutableLiveData<Object> titleState = new MutableLiveData<>();
    public final MutableLiveData<Object> messageState = new MutableLiveData<>();
    public ErrorDialogBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the inflated view is not added to container here; the returned
        // root is attached by whoever called onCreateView.
        binding = new ErrorDialogBinding(inflater.inflate(R.layout.fragment_error_dialog, container, false));
        ErrorMessageSetter titleSetter = new ErrorMessageSetter(this, 0);
        ErrorMessageSetter messageSetter = new ErrorMessageSetter(this, 1);
        // The fragment is the lifecycle owner, so updates arrive only while it is active, and a
        // value set before this point is delivered once observing starts.
        titleState.observe(this, titleSetter::invoke);
        messageState.observe(this, messageSetter::invoke);
        return binding.root;
    }
}
