package unnamed;

import android.os.Parcel;

/** A saved state read back by ParcelableCreator. */
public class LayoutSavedState extends SavedStateBase {
    public LayoutSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
    }
}
