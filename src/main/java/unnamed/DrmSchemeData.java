/*
 * Holds a UUID, an optional license server URL, a MIME type and a byte payload as a Parcelable
 * value. writeToParcel and the Parcel constructor must use the same field order. equals compares
 * all four fields, and the hash over the same fields is computed once and cached.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

public final class DrmSchemeData implements Parcelable {
    public static final Parcelable.Creator<DrmSchemeData> CREATOR = new IndexedCreator(6);
    public final byte[] data;
    /**
     * Caches the result of hashCode(); 0 means "not yet computed", so an instance whose real hash
     * is 0 recomputes it on every call.
     */
    public int hashCode;
    public final String licenseServerUrl;
    public final String mimeType;
    public final UUID uuid;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DrmSchemeData)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        DrmSchemeData drmSchemeData = (DrmSchemeData) obj;
        // URL and MIME type may be null and are compared null-safely; data is compared by content,
        // so two distinct arrays with equal bytes count as equal.
        return Objects.equals(this.licenseServerUrl, drmSchemeData.licenseServerUrl) && Objects.equals(this.mimeType, drmSchemeData.mimeType) && Objects.equals(this.uuid, drmSchemeData.uuid) && Arrays.equals(this.data, drmSchemeData.data);
    }

    @Override
    public int hashCode() {
        if (this.hashCode == 0) {
            // uuid is never null: the public constructor rejects null, and the Parcel constructor
            // always builds a new UUID from two longs.
            int uuidHash = this.uuid.hashCode() * 31;
            String licenseServerUrl = this.licenseServerUrl;
            // Arrays.hashCode hashes the payload by content and gives 0 for a null array, matching
            // the content comparison in equals.
            this.hashCode = Arrays.hashCode(this.data) + FragmentUtils.combineHash((uuidHash + (licenseServerUrl == null ? 0 : licenseServerUrl.hashCode())) * 31, 31, this.mimeType);
        }
        return this.hashCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        UUID uuid = this.uuid;
        // The write order is most significant bits, least significant bits, URL, MIME type, then
        // bytes; the Parcel constructor reads in exactly this order.
        parcel.writeLong(uuid.getMostSignificantBits());
        parcel.writeLong(uuid.getLeastSignificantBits());
        parcel.writeString(this.licenseServerUrl);
        parcel.writeString(this.mimeType);
        parcel.writeByteArray(this.data);
    }

    public DrmSchemeData(Parcel parcel) {
        // Java evaluates arguments left to right, so the first readLong supplies the most
        // significant bits, mirroring writeToParcel.
        this.uuid = new UUID(parcel.readLong(), parcel.readLong());
        this.licenseServerUrl = parcel.readString();
        String mimeType = parcel.readString();
        String info = BundleUtils.DESCRIPTION;
        // Unlike the other constructor, the MIME type is stored exactly as read, without
        // normalizeMimeType.
        this.mimeType = mimeType;
        this.data = parcel.createByteArray();
    }

    public DrmSchemeData(UUID uuid, String licenseServerUrl, String mimeType, byte[] data) {
        // getClass() acts as a null check: a null uuid or mimeType throws NullPointerException.
        // licenseServerUrl and data may still be null.
        uuid.getClass();
        this.uuid = uuid;
        this.licenseServerUrl = licenseServerUrl;
        mimeType.getClass();
        // The normalized form is what equals, hashCode and writeToParcel later use.
        this.mimeType = androidx.media3.common.MimeTypes.normalizeMimeType(mimeType);
        this.data = data;
    }
}
