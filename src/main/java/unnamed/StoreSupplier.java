/*
 * Supplies either the view model store or the creation extras of a lazily created owner, so a view
 * model lookup reads them only when it first needs them.
 */
package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** From the lazy owner: kind 2 its view model store, 3 its creation extras. */
public final class StoreSupplier implements Function0<Object> {
    public final Lazy owner;
    public final int kind;

    public StoreSupplier(Lazy owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // getValue creates the owner on its first call.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        // Any kind other than 2 falls through to the creation extras.
        if (kind == 2) {
            return storeOwner.getViewModelStore();
        }
        // An owner without a default factory gets the empty extras, so callers never receive null.
        return storeOwner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
    }
}
