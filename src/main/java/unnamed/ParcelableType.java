package unnamed;

import android.os.Parcelable;

/** The parcelable type ApiCompatUtils.getParcelable reads from a bundle. */
public interface ParcelableType extends Parcelable {
}
