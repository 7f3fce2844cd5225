/*
 * Immutable latitude and longitude pair, range-checked on construction, with equality and hash
 * code over both coordinates.
 */
package unnamed;

public final class GeoPoint implements Locatable {

    public final float latitude;

    public final float longitude;

    public GeoPoint(float latitude, float longitude) {
        // Latitude must be within -90 to 90 and longitude within -180 to 180, bounds included; the
        // result of that test goes to Preconditions.checkArgument before any field is set.
        Preconditions.checkArgument("Invalid latitude or longitude", latitude >= -90.0f && latitude <= 90.0f && longitude >= -180.0f && longitude <= 180.0f);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public Metadata getAttributes() {
        return null;
    }

    @Override
    public void writeTo(Writer writer) {
    }

    @Override
    public byte[] toBytes() {
        return null;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj != null && GeoPoint.class == obj.getClass()) && this.latitude == ((GeoPoint) obj).latitude && this.longitude == ((GeoPoint) obj).longitude;
    }


    public int hashCode() {
        // Example: latitude 0 and longitude 0 both have bits 0, giving (0 + 527) * 31 + 0 = 16337.
        return (Float.floatToIntBits(this.latitude) + 527) * 31 + Float.floatToIntBits(this.longitude);
    }



    public String toString() {
        return "xyz: latitude=" + this.latitude + ", longitude=" + this.longitude;
    }
}
