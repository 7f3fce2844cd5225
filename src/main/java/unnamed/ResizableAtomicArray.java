/*
 * Growable array of object slots. Reads past the current length return null. Writes past it
 * replace the whole backing AtomicReferenceArray with a larger copy, published through the
 * volatile field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ResizableAtomicArray {
    private volatile AtomicReferenceArray<Object> array;

    public final int currentLength() {
        return ((AtomicReferenceArray)this.array).length();
    }

    public final Object get(final int n) {
        final AtomicReferenceArray atomicReferenceArray = this.array;
        if (n < ((AtomicReferenceArray)atomicReferenceArray).length()) {
            return ((AtomicReferenceArray)atomicReferenceArray).get(n);
        }
        return null;
    }

    public final void setSynchronized(final int n, final Object element) {
        final AtomicReferenceArray array = this.array;
        final int length = ((AtomicReferenceArray)array).length();
        if (n < length) {
            ((AtomicReferenceArray)array).set(n, element);
            return;
        }
        // grows to at least double the current length
        final AtomicReferenceArray array2 = new AtomicReferenceArray(Math.max(length * 2, n + 1));
        for (int i = 0; i < length; ++i) {
            array2.set(i, ((AtomicReferenceArray)array).get(i));
        }
        array2.set(n, element);
        // The new array is published only after the copy and the new element are in place, so a
        // reader never sees a half-filled array.
        this.array = array2;
    }

    public ResizableAtomicArray(final int n) {
        this.array = new AtomicReferenceArray(n);
    }
}
