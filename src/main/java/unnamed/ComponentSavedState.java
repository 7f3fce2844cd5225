package unnamed;

import android.os.Parcel;

/** A saved state read back by ParcelableCreator. */
public class ComponentSavedState extends SavedStateBase {
    public ComponentSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
    }
}
