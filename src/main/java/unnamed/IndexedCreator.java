/*
 * Serves as the Parcelable.Creator for two classes, picking one by the kind fixed at construction.
 * The same kind selects both the object read and the array type made. ParcelableList is read field
 * by field in safe-parcel form. DrmSchemeData reads itself in its own constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/** The Parcelable.Creator of a parcelable class, chosen by kind: 1 reads a ParcelableList's safe-parcel fields, 6 a DrmSchemeData. */
public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Any kind other than 1 or 6 throws IllegalStateException here and in newArray.
        switch (kind) {
            case 1:
                return readParcelableList(parcel);
            case 6:
                return new DrmSchemeData(parcel);
            default:
                throw new IllegalStateException("No creator of kind " + kind);
        }
    }

    private static ParcelableList readParcelableList(Parcel parcel) {
        // Reads the object header and returns the parcel position where this object's fields end,
        // and the loop below stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // If field 1 or field 2 never appears, the result keeps version 0 or an empty list.
        int version = 0;
        ArrayList items = new ArrayList();
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Field 1 is the version, and field 2 appends list items loaded with ParcelableList's
            // class loader. Fields with any other id are skipped by their header's size.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    SafeParcelReader.readList(parcel, header, items, ParcelableList.class.getClassLoader());
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the end the header declared.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableList(items, version);
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 1:
                return new ParcelableList[size];
            case 6:
                return new DrmSchemeData[size];
            default:
                throw new IllegalStateException("No creator of kind " + kind);
        }
    }
}
