/*
 * Wraps an int read as an unsigned 32-bit value, ordering and printing it that way, while equality
 * and hash use the raw bits.
 */
package unnamed;

public final class UnsignedInt implements Comparable {

    public final int value;

    public UnsignedInt(int value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object obj) {
        int other = ((UnsignedInt) obj).value;
        int own = this.value;
        // flipping the sign bit maps unsigned order onto signed order
        return Assertions.compare(own ^ 0x80000000, other ^ 0x80000000);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof UnsignedInt) || this.value != ((UnsignedInt) obj).value) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.value;
    }

    public final String toString() {
        int i = this.value;
        // Masking the widened value with 2^32 - 1 drops sign extension, so -1 prints as
        // 4294967295.
        return String.valueOf(((long) i) & 4294967295L);
    }
}
