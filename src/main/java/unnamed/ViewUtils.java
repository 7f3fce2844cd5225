package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

/** Finds the fragment a view belongs to. */
public final class ViewUtils {
    public static final BaseFragment findOwner(View view) {
        return (BaseFragment) FragmentManager.findFragment(view);
    }
}
