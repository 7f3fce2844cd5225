package unnamed;

import android.os.Parcel;

/** A saved state read back by ParcelableCreator. */
public class ContainerSavedState extends SavedStateBase {
    public ContainerSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
    }
}
