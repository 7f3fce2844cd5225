package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/** The info fragments' view model owner: kind 1 the fragment itself, 2 what the given supplier gives. */
public final class OwnerSupplier implements Function0<Object> {
    public final int kind;
    public final Object source;

    public OwnerSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke() {
        return kind == 1 ? source : (ViewModelStoreOwner) ((OwnerSupplier) source).invoke();
    }
}
