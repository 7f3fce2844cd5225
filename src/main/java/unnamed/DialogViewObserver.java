package unnamed;

import android.util.Log;
import android.view.View;

public final class DialogViewObserver implements Typed {
    public final BaseDialogFragment fragment;

    public DialogViewObserver(BaseDialogFragment dialogFragment) {
        this.fragment = dialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        LifecycleSource owner = (LifecycleSource) obj;
        if (owner != null) {
            BaseDialogFragment dialogFragment = this.fragment;
            if (dialogFragment.showsDialog) {
                View view = dialogFragment.requireView();
                if (view.getParent() == null) {
                    if (dialogFragment.dialog != null) {
                        if (FragmentManagerHost.isLoggingEnabled(3)) {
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
