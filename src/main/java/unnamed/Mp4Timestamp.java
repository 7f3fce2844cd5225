/*
 * An immutable value of three longs (creation time, modification time, timescale) with field-wise
 * equality, a matching hash and a readable string. Its Locatable methods contribute nothing: both
 * getters return null and populateMetadata writes nothing.
 */
package unnamed;

import com.google.common.primitives.Longs;

public final class Mp4Timestamp implements Locatable {
    public final long creationTime;
    public final long modificationTime;
    /**
     * No range or sign checks are made on any of the three values.
     */
    public final long timescale;

    public Mp4Timestamp(long creationTime, long modificationTime, long timescale) {
        this.creationTime = creationTime;
        this.modificationTime = modificationTime;
        this.timescale = timescale;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Mp4Timestamp)) {
            return false;
        }
        Mp4Timestamp mp4Timestamp = (Mp4Timestamp) obj;
        return this.creationTime == mp4Timestamp.creationTime && this.modificationTime == mp4Timestamp.modificationTime && this.timescale == mp4Timestamp.timescale;
    }

    @Override
    public int hashCode() {
        long creationTime = this.creationTime;
        long modificationTime = this.modificationTime;
        long timescale = this.timescale;
        // Equivalent to ((17*31 + h(creation))*31 + h(modification))*31 + h(timescale), where
        // Longs.hashCode(v) is (int)(v ^ (v >>> 32)). With all three values at 0: 527*31 = 16337,
        // then 16337*31 = 506447.
        return Longs.hashCode(timescale) + ((Longs.hashCode(modificationTime) + ((Longs.hashCode(creationTime) + 527) * 31)) * 31);
    }

    @Override
    public String toString() {
        long creationTime = this.creationTime;
        long modificationTime = this.modificationTime;
        long timescale = this.timescale;
        StringBuilder builder = new StringBuilder("Mp4Timestamp: creation time=");
        builder.append(creationTime);
        builder.append(", modification time=");
        builder.append(modificationTime);
        builder.append(", timescale=");
        builder.append(timescale);
        return builder.toString();
    }

    @Override
    public Metadata getMetadata() {
        // Always null; callers must handle a missing result.
        return null;
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public void populateMetadata(Writer writer) {
    }
}
