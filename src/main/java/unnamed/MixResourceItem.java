/*
 * A pair of resource id and name whose equality, hash and text form all use both fields.
 */
package unnamed;

public final class MixResourceItem {

    public String resourceId;

    public String resourceName;

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MixResourceItem) {
                MixResourceItem other2 = (MixResourceItem) other;
                // Both fields must be non-null here and in hashCode, or a NullPointerException is
                // thrown.
                return this.resourceId.equals(other2.resourceId) && this.resourceName.equals(other2.resourceName);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.resourceName.hashCode() + (this.resourceId.hashCode() * 31);
    }

    public final String toString() {
        return "MixResourceItem(resourceId=" + this.resourceId + ", resourceName=" + this.resourceName + ")";
    }
}
