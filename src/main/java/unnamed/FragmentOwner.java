package unnamed;

import kotlin.Triple;

/** Owns the three providers a ProviderSupplier hands out. */
public abstract class FragmentOwner {
    public abstract Triple getProviders();
}
