package unnamed;

import android.os.Parcel;

/** A saved state read back by ParcelableCreator. */
public class ControlSavedState extends SavedStateBase {
    public ControlSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
    }
}
