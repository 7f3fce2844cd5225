package unnamed;

import android.os.Parcel;

/** A saved state read back by ParcelableCreator. */
public class PanelSavedState extends SavedStateBase {
    public PanelSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
    }
}
