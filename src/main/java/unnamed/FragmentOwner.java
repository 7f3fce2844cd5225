package unnamed;

import androidx.fragment.app.FragmentManager;

import kotlin.Triple;

/** Owns the three providers a ProviderSupplier hands out and the fragment manager its fragments live in. */
public abstract class FragmentOwner {
    public abstract Triple getProviders();

    public abstract FragmentManager fragmentManager();
}
