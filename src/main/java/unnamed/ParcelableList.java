/*
 * Parcelable that holds an int version and a list. CREATOR is an IndexedCreator built with 1.
 * writeToParcel writes the version and then the list through AbstractHashFunction helpers, passing
 * the value returned by the first helper call on to the last.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelableList extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableList> CREATOR = new IndexedCreator(1);
    public final int version;
    public List items;

    public ParcelableList(List list, int i) {
        this.version = i;
        // Keeps the caller's list reference rather than a copy.
        this.items = list;
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = AbstractHashFunction.f0(parcel, 20293);
        AbstractHashFunction.e0(parcel, 1, 4);
        parcel.writeInt(this.version);
        AbstractHashFunction.a0(parcel, 2, this.items);
        AbstractHashFunction.h0(parcel, start);
    }
}
