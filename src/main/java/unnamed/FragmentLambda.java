/*
 * Lets a fragment's view models come from its host activity: kind chooses whether invoke returns
 * the activity's store, its default factory or its creation extras.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The host activity's view-model store (kind 0), factory (1) or creation extras (2). */
public final class FragmentLambda implements Function0<Object> {
    public final BaseFragment fragment;
    public final int kind;

    public FragmentLambda(BaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            // Every kind other than 0 or 1 gets the creation extras, not only kind 2.
            default:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }
}
