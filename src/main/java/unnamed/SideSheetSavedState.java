/*
 * Saves and restores the state of a SideSheetBehavior across view state saving. The state int is
 * read back in the Parcel constructor in the same order writeToParcel writes it, after the
 * superclass's data.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends SavedStateBase {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new ParcelableCreator(6);
    public final int state;

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Must stay after the super call, because the superclass's fields come first in the
        // parcel.
        this.state = parcel.readInt();
    }

    @Override // unnamed.SavedStateBase, android.view.AbsSavedState
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.state);
    }

    public SideSheetSavedState(SideSheetBehavior<?> sideSheetBehavior) {
        // EMPTY_STATE means no parent view state is chained in; only the sheet's state is kept.
        super(AbsSavedState.EMPTY_STATE);
        this.state = sideSheetBehavior.getState();
    }
}
