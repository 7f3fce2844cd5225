/*
 * Deferred suppliers for view models scoped to the fragment's host activity rather than the
 * fragment, chosen by kind.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/** Producers of a fragment's activity-scoped view model: kind 0 store, 1 creation extras, 2 factory. */
public final class ArgumentLambda implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public ArgumentLambda(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return switch (kind) {
            // requireActivity throws IllegalStateException while the fragment is detached, so
            // invoke must only run when it is attached.
            case 0 -> fragment.requireActivity().getViewModelStore();
            case 1 -> fragment.requireActivity().getDefaultViewModelCreationExtras();
            // Every kind other than 0 or 1 returns the factory.
            default -> fragment.requireActivity().getDefaultViewModelProviderFactory();
        };
    }
}
