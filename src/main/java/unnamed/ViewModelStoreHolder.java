package unnamed;

import androidx.lifecycle.ViewModelStore;

/** Keeps a view model store for a host's component. */
public final class ViewModelStoreHolder {
    public final ViewModelStore viewModelStore = new ViewModelStore();
}
