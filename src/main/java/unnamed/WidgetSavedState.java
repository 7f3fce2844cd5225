package unnamed;

import android.os.Parcel;

/** A saved state read back by ParcelableCreator. */
public class WidgetSavedState extends SavedStateBase {
    public WidgetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
    }
}
