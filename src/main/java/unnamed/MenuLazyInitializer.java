/*
 * Supplies, on demand, the store, extras and factory a view model lookup needs, all taken from the
 * fragment's host activity so the model is shared with it.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

/**
 * The producers of ProgramMenuFragment's activity-scoped view model: mode 0 the store, 1 the
 * creation extras, 2 the factory.
 */
public final class MenuLazyInitializer implements Function0 {
    public final ProgramMenuFragment fragment;
    public final int mode;

    public MenuLazyInitializer(ProgramMenuFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must only run after attachment.
        FragmentActivity activity = fragment.requireActivity();
        switch (mode) {
            case 0:
                return activity.getViewModelStore();
            case 1:
                return activity.getDefaultViewModelCreationExtras();
            // Any mode other than 0 and 1 lands here, not only 2.
            default:
                return activity.getDefaultViewModelProviderFactory();
        }
    }
}
