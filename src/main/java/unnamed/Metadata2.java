package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Metadata entries with a presentation timestamp, which may be unknown.
 */
public final class Metadata2 {

    public final Locatable[] entries;

    public final long presentationTimeUs;

    /** Creates a metadata instance with no presentation timestamp. */
    public Metadata2(Locatable... entries) {
        this(/* presentationTimeUs= */ -9223372036854775807L, entries);
    }

    public Metadata2(List list) {
        // The list order is kept.
        this((Locatable[]) list.toArray(new Locatable[0]));
    }

    /**
     * @param presentationTimeUs The presentation timestamp carried by this metadata, in microseconds,
     *     or {@code Long.MIN_VALUE + 1} if unknown.
     * @param entries The metadata entries.
     */
    public Metadata2(long presentationTimeUs, Locatable ... entries) {
        this.presentationTimeUs = presentationTimeUs;
        this.entries = entries;
    }

    /** Returns a merged instance with entries from this metadata followed by entries of {@code t}. */
    public final Metadata2 append2(Locatable... t) {
        // An empty addition returns this same instance.
        if (t.length == 0) {
            return this;
        }
        // E.g. 2 entries plus 3 give a 5-slot array, and t fills slots 2 to 4.
        Locatable[] merged = Arrays.copyOf(entries, entries.length + t.length);
        System.arraycopy(t, 0, merged, entries.length, t.length);
        // Keeps this timestamp. In merge, the other metadata's timestamp is dropped.
        return new Metadata2(presentationTimeUs, merged);
    }

    /** Returns a merged instance with entries from this metadata followed by entries from {@code
     * metadata}. */
    public final Metadata2 merge(Metadata2 metadata) {
        // A null argument returns this unchanged.
        return metadata == null ? this : append2(metadata.entries);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            Metadata2 metadata = (Metadata2) obj;
            // Order-sensitive, element-wise comparison of the entries.
            return Arrays.equals(this.entries, metadata.entries)
                    && this.presentationTimeUs == metadata.presentationTimeUs;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals, so equal instances hash alike.
        return Arrays.hashCode(this.entries) * 31 + Long.hashCode(this.presentationTimeUs);
    }


    @Override
    public final String toString() {
        String entriesString = "entries=" + Arrays.toString(this.entries);
        long j = this.presentationTimeUs;
        // An unknown timestamp is left out of the string.
        String timestampString = j == -9223372036854775807L ? "" : ", presentationTimeUs=" + j;
        return entriesString + timestampString;
    }
}
