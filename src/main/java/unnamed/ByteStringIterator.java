/*
 * Walks the bytes of one of two byte-string types, giving one element per next call until the
 * captured size is reached. Both kinds share the position counter, which advances only after a
 * bounds check. Past the end, next calls CoroutineLog.throwNoSuchElement and returns null only if
 * that call returns. remove throws UnsupportedOperationException for every kind.
 */
package unnamed;

/**
 * kind 0 reads a LiteralByteString and kind 1 reads a ByteString. size is read once at construction.
 */
public final class ByteStringIterator implements java.util.Iterator {
    public final int kind;
    public final Object source;
    public int position;
    public final int size;

    public ByteStringIterator(LiteralByteString byteArray) {
        this.kind = 0;
        this.source = byteArray;
        this.position = 0;
        this.size = byteArray.size();
    }

    public ByteStringIterator(ByteString byteString) {
        this.kind = 1;
        this.source = byteString;
        this.position = 0;
        this.size = byteString.g();
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.position < this.size;
        }
        // Kind 1, and any value other than 0, falls through to this same bound check.
        return this.position < this.size;
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0: {
                int pos = this.position;
                if (pos < this.size) {
                    this.position = pos + 1;
                    // Returns the byte at the old position, then moves on; with size 3, calls
                    // return positions 0, 1 and 2, and the fourth call reaches the exception
                    // helper.
                    return ((LiteralByteString) this.source).byteAt(pos);
                }
                CoroutineLog.throwNoSuchElement();
                return null;
            }
        }
        int pos = this.position;
        if (pos < this.size) {
            this.position = pos + 1;
            // The ByteString path reads its element through e(pos), with the same
            // advance-after-check order.
            return ((ByteString) this.source).e(pos);
        }
        CoroutineLog.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
        }
        throw new UnsupportedOperationException();
    }
}
