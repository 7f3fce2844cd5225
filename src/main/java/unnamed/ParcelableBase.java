package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** A Parcelable written as a safe parcel: numbered fields inside an object header. */
public abstract class ParcelableBase extends AbstractSafeParcelable {
}
