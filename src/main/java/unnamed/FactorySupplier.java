/*
 * Supplies a view model factory on demand. It prefers the lazy owner's default factory and falls
 * back to the fragment's own.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** The view model factory of the lazy owner, or else the fragment's own. */
public final class FactorySupplier implements Function0<Object> {
    public final Fragment fragment;
    public final Lazy owner;
    public final int kind;

    public FactorySupplier(Fragment fragment, Lazy owner, int kind) {
        this.fragment = fragment;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // getValue builds the lazy owner on its first call; an owner that offers no default
        // factory leads to the fragment's factory instead.
        Object storeOwner = owner.getValue();
        return storeOwner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelProviderFactory()
                : fragment.getDefaultViewModelProviderFactory();
    }
}
