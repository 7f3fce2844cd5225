/*
 * Treats a range of a shared byte array as its own byte string, mapping each index onto bytes
 * through offset.
 */
package unnamed;

public final class ByteArraySlice extends LiteralByteString {
    public final int offset;
    public final int length;

    public ByteArraySlice(byte[] bArr, int i, int i2) {
        super(bArr);
        // Rejects a range that does not fit in bArr, checking up to the end offset i + i2.
        LiteralByteString.checkRange(i, i + i2, bArr.length);
        this.offset = i;
        this.length = i2;
    }

    @Override // unnamed.ByteArray
    public final int size() {
        return this.length;
    }

    @Override // unnamed.ByteArray
    public final byte byteAt(int i) {
        int i2 = this.length;
        // Both operands are non-negative only when 0 <= i < length, so one sign test covers both
        // bounds. With length 4, i = 4 gives -1 and throws.
        if (((i2 - (i + 1)) | i) >= 0) {
            return this.bytes[this.offset + i];
        }
        if (i < 0) {
            throw new ArrayIndexOutOfBoundsException(FragmentUtils.prefixed(i, "Index < 0: "));
        }
        throw new ArrayIndexOutOfBoundsException(FragmentUtils.joinPair(i, i2, "Index > length: ", ", "));
    }

    @Override // unnamed.ByteArray
    public final byte unsafeByteAt(int i) {
        // Skips the range check of byteAt, so an index outside 0..length-1 is not rejected here.
        return this.bytes[this.offset + i];
    }

    @Override // unnamed.ByteArray
    public final int getOffset() {
        return this.offset;
    }
}
