package unnamed;

import android.os.Parcel;

/** A saved state read back by ParcelableCreator. */
public class ItemSavedState extends SavedStateBase {
    public ItemSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
    }
}
