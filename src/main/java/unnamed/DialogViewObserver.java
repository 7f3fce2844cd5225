/*
 * Observer of the dialog fragment's view lifecycle owner. Once a view exists and the fragment
 * shows as a dialog, it installs that view as the dialog's content. It refuses a view that already
 * sits in a container.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public final class DialogViewObserver implements Observer {
    public final BaseDialogFragment fragment;

    public DialogViewObserver(BaseDialogFragment dialogFragment) {
        this.fragment = dialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        LifecycleOwner owner = (LifecycleOwner) obj;
        // A null owner means there is no view, so there is nothing to attach.
        if (owner != null) {
            BaseDialogFragment dialogFragment = this.fragment;
            if (dialogFragment.showsDialog) {
                View view = dialogFragment.requireView();
                // The view may belong to only one parent. A view already placed in a container
                // triggers the failure path instead of being moved.
                if (view.getParent() == null) {
                    if (dialogFragment.dialog != null) {
                        // Level 3 is Log.DEBUG; the message is built only when the FragmentManager
                        // has debug logging on.
                        if (FragmentManager.isLoggingEnabled(3)) {
                            StringBuilder sb = new StringBuilder("DialogFragment ");
                            sb.append(this);
                            sb.append(" setting the content view on ");
                            sb.append(dialogFragment.dialog);
                            Log.d("FragmentManager", sb.toString());
                        }
                        dialogFragment.dialog.setContentView(view);
                    }
                } else {
                    ErrorLogger.fail("DialogFragment can not be attached to a container view");
                }
            }
        }
    }
}
