package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The Parcelable.Creator of a parcelable class, chosen by kind. */
public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 6:
                return new DrmSchemeData(parcel);
            default:
                throw new IllegalStateException("No creator of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 6:
                return new DrmSchemeData[size];
            default:
                throw new IllegalStateException("No creator of kind " + kind);
        }
    }
}
